package com.yb.ballworld.base.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 直播间动画层
 */
public class PCLiveAnimationFragment extends BaseFragment {
    private LiveRoomParams roomParams;

    public static PCLiveAnimationFragment newInstance(LiveRoomParams roomParams) {
        PCLiveAnimationFragment fragment = new PCLiveAnimationFragment();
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
