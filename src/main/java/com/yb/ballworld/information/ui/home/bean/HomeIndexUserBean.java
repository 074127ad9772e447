/*
 * Holds the author profile nested inside header and list items, filled by Gson from the keys
 * shown. It has no accessors.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:头部顶部内容bean
 */
public class HomeIndexUserBean {

    /**
     * The JSON key "id" maps to userId.
     */
    @SerializedName("id")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("personalDesc")
    private String personalDesc;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("articleCount")
    private int articleCount;
    @SerializedName("followerCount")
    private int followerCount;
}
