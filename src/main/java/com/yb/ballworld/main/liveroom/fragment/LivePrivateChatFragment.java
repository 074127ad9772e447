/*
 * Shows the private-message link it was created with as the text of a plain TextView built in
 * code. There is no layout resource and nothing to load.
 */
package com.yb.ballworld.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.yb.ballworld.common.base.BaseFragment;

/**
 * 与主播私聊（私信链接）
 */
public class LivePrivateChatFragment extends BaseFragment {
    private String privateLink;

    public static LivePrivateChatFragment newInstance(String privateLink) {
        LivePrivateChatFragment fragment = new LivePrivateChatFragment();
        Bundle arguments = new Bundle();
        // The link travels in the arguments under "privateLink", so getIntentData reads it back
        // even after the fragment is recreated.
        arguments.putString("privateLink", privateLink);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            privateLink = getArguments().getString("privateLink");
        }
    }

    @Override
    protected int getLayoutId() {
        // 0 means no layout resource; the root view comes from viewBindRootView instead.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        return new TextView(requireContext());
    }

    @Override
    protected void initView() {
        TextView text = (TextView) getView();
        text.setText(privateLink);
    }

    @Override
    protected void initData() {
    }
}
