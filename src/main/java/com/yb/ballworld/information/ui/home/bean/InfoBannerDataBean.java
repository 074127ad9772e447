/*
 * Holds a banner's title and image URL, mapped by Gson and Serializable for passing between
 * screens.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoBannerDataBean implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
}
