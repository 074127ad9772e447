/*
 * Holds an interactive ad's image and a hidden flag; the flag defaults to false and, unlike the
 * image, can be set after parsing.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 直播间互动广告
 */
public class LiveAd {

    /** 是否隐藏 */
    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** 广告图 */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
