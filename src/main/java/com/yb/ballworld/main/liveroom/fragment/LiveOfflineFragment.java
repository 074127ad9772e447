package com.yb.ballworld.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 主播离开时的提示（房间不能播放时显示）
 */
public class LiveOfflineFragment extends BaseFragment {
    private LiveRoomParams roomParams;

    public static LiveOfflineFragment newInstance(LiveRoomParams roomParams) {
        LiveOfflineFragment fragment = new LiveOfflineFragment();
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
        text.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }
}
