/*
 * Base screen that wires an optional SmartRefreshLayout to two overridable hooks. Subclasses
 * supply the layout through getRefreshLayout and must call initRefreshLayout themselves once that
 * layout exists, since nothing here calls it.
 */
package com.yb.ballworld.common.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A screen with pull-to-refresh and load-more: a pull down calls onRefreshData, a pull up at the
 * end calls onLoadMoreData.
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {

    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        // With the default null layout, no listener is wired.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> onRefreshData());
            refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreData());
        }
    }

    protected void onRefreshData() {
    }

    protected void onLoadMoreData() {
    }
}
