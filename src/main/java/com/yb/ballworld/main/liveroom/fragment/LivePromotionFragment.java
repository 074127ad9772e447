package com.yb.ballworld.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 直播间推广位（房间的推广信息）
 */
public class LivePromotionFragment extends BaseFragment {
    private LiveRoomParams roomParams;

    public static LivePromotionFragment newInstance(LiveRoomParams roomParams) {
        LivePromotionFragment fragment = new LivePromotionFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("roomParams", roomParams);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            roomParams = (LiveRoomParams) getArguments().getSerializable("roomParams");
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        return new TextView(requireContext());
    }

    @Override
    protected void initView() {
        TextView text = (TextView) getView();
        text.setText(roomParams.getRoomDesc());
    }

    @Override
    protected void initData() {
    }
}
