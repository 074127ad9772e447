package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 主播贡献榜
 */
public class AnchorRankFragment extends BaseFragment {
    private LiveRoomParams roomParams;

    public static AnchorRankFragment newInstance(LiveRoomParams roomParams) {
        AnchorRankFragment fragment = new AnchorRankFragment();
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
        text.setText(roomParams.getNickname());
    }

    @Override
    protected void initData() {
    }
}
