/*
 * Factory that MZBannerView calls once for each page it instantiates, to get a fresh holder.
 */
package com.yb.ballworld.common.widget.banner.holder;

/**
 * 为每个轮播页创建 MZViewHolder
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
