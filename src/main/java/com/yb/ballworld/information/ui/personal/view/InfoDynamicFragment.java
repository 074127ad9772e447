package com.yb.ballworld.information.ui.personal.view;

import android.os.Bundle;

import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.information.R;

/**
 * 动态 tab：按球队编码的动态
 */
public class InfoDynamicFragment extends BaseFragment {

    public static InfoDynamicFragment newInstance(String teamCode) {
        InfoDynamicFragment fragment = new InfoDynamicFragment();
        Bundle args = new Bundle();
        args.putString("teamCode", teamCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_tab_page;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
