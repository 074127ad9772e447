/*
 * Base for tab pages that inflate the shared tab page layout; initView and initData do nothing, so
 * a subclass adds any views or loading itself.
 */
package com.yb.ballworld.information.ui.home.view;

import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.information.R;

/**
 * A tab page in its plainest form: the shared tab page layout, with nothing loaded into it.
 */
public abstract class InfoTabPageFragment extends BaseFragment {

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
