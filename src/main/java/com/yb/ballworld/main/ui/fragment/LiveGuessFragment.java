/*
 * Hosts a GuessFragment for its match id inside a FrameLayout built in code. The container's id is
 * kept in the arguments, so a recreated fragment gets the same id and finds the GuessFragment
 * restored into it instead of adding a second one.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.yb.ballworld.common.base.BaseFragment;

/**
 * 直播间的竞猜页：装着该赛事的竞猜指数（GuessFragment）
 */
public class LiveGuessFragment extends BaseFragment {
    private String matchId;

    public static LiveGuessFragment newInstance(String matchId) {
        LiveGuessFragment fragment = new LiveGuessFragment();
        Bundle arguments = new Bundle();
        arguments.putString("matchId", matchId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            matchId = getArguments().getString("matchId");
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        FrameLayout container = new FrameLayout(requireContext());
        Bundle arguments = getArguments();
        int containerId = arguments != null ? arguments.getInt("containerId", View.NO_ID) : View.NO_ID;
        if (containerId == View.NO_ID) {
            // On first creation a generated id is saved as "containerId". Without arguments the id
            // is not saved, and every new view gets a fresh id.
            containerId = View.generateViewId();
            if (arguments != null) {
                arguments.putInt("containerId", containerId);
            }
        }
        container.setId(containerId);
        return container;
    }

    @Override
    protected void initView() {
        // commitNow adds the child at once, so it exists as soon as initView returns.
        if (getChildFragmentManager().findFragmentById(getView().getId()) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(getView().getId(), GuessFragment.newInstance(matchId))
                    .commitNow();
        }
    }

    @Override
    protected void initData() {
    }
}
