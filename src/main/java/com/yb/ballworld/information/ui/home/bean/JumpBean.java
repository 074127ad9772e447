/*
 * Holds the image URL and news id for the home-page ad popup, mapped by Gson; it has no accessors.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:首页的广告弹框内容
 */
public class JumpBean {

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("newsId")
    private String newsId;
}
