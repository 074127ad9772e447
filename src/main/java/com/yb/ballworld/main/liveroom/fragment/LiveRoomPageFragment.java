/*
 * Base for the simple room pages. withRoom puts the room params into the arguments, getIntentData
 * reads them back, and initView writes the subclass's getText into a TextView built in code. The
 * layout id is 0 because viewBindRootView supplies the root.
 */
package com.yb.ballworld.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * A page of the live room: it keeps the room it was opened for (argument
 * "roomParams") and shows one line of text about it.
 */
public abstract class LiveRoomPageFragment extends BaseFragment {
    protected LiveRoomParams roomParams;

    /**
     * Generic, so each newInstance gets back its own type without a cast. Any arguments already
     * set are replaced.
     */
    protected static <T extends LiveRoomPageFragment> T withRoom(T fragment, LiveRoomParams roomParams) {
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
        String line = getText();
        // A null line hides the view entirely instead of showing empty text.
        if (line == null) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(line);
        }
    }

    /**
     * The page's line of text; null hides the page's view.
     */
    protected abstract String getText();

    @Override
    protected void initData() {
    }
}
