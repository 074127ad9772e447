/*
 * MZBannerView calls createView and then onBind, passing the real page index and that page's data.
 */
package com.yb.ballworld.common.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播页：创建页面 View，再把该页数据绑定上去
 */
public interface MZViewHolder<T> {

    View createView(Context context, int position);

    void onBind(Context context, int position, T data, View view);
}
