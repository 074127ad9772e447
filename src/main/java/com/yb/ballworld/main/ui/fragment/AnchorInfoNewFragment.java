/*
 * Shows the anchor id it was created with as the text of a plain TextView built in code, and
 * layout id 0 means viewBindRootView supplies the root. Both ids travel in the arguments and are
 * read back in getIntentData, but only anchorId is shown.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.yb.ballworld.common.base.BaseFragment;

/**
 * 主播信息
 */
public class AnchorInfoNewFragment extends BaseFragment {
    private String anchorUserId;
    private String anchorId;

    public static AnchorInfoNewFragment newInstance(String anchorUserId, String anchorId) {
        AnchorInfoNewFragment fragment = new AnchorInfoNewFragment();
        // The ids are stored under "anchorUserId" and "anchorId"; when there are no arguments,
        // getIntentData leaves both fields null.
        Bundle arguments = new Bundle();
        arguments.putString("anchorUserId", anchorUserId);
        arguments.putString("anchorId", anchorId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            anchorUserId = getArguments().getString("anchorUserId");
            anchorId = getArguments().getString("anchorId");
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
        text.setText(anchorId);
    }

    @Override
    protected void initData() {
    }
}
