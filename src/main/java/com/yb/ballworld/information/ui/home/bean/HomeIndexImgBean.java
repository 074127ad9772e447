/*
 * Gson model with content, news id and image URL. It has no accessors, so nothing outside the
 * class can read the values through it directly.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 首页资讯列表无图或两小图的数据类型
 */
public class HomeIndexImgBean {

    @SerializedName("content")
    private String content;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("imgUrl")
    private String imgUrl;

}
