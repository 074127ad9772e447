package com.yb.ballworld.information.ui.profile.view.fragments;

import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.information.R;

/**
 * 球队资料页的球队数据 tab
 */
public class ClubDatumFragment extends BaseFragment {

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
