/*
 * Base page whose pull-to-refresh calls loadData, which here calls refreshData, so a page
 * overrides refreshData or loadData to reload. The base classes never call initRefreshLayout; a
 * page calls it once its layout exists.
 */
package com.yb.ballworld.common.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A page with pull-to-refresh: a pull reloads the data through loadData.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> loadData());
        }
    }

    protected void setEnableLoadMore(boolean enable) {
        if (getRefreshLayout() != null) {
            // The layout is looked up again on each call, and nothing happens when the page has
            // none.
            getRefreshLayout().F(enable);
        }
    }

    /**
     * The page's refresh layout, for pages that name it so.
     */
    protected SmartRefreshLayout getRefreshView() {
        return getRefreshLayout();
    }

    /**
     * Reloads the page on a pull; pages override it.
     */
    protected void refreshData() {
    }

    @Override
    protected void loadData() {
        // Pull refresh and direct loadData calls both end up in the same override.
        refreshData();
    }
}
