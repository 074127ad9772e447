/*
 * Holds a banner's image URL and the placeholder resource id shown while it loads, set and read
 * through accessors.
 */
package com.yb.ballworld.material.entity;

/**
 * 轮播图数据：图片地址，及加载中显示的默认图（0 为通用默认图）
 */
public class BannerInfo {

    private String imgUrl;
    private int defaultResId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getDefaultResId() {
        return defaultResId;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }
}
