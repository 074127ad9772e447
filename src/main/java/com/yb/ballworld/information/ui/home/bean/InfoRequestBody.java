/*
 * Holds a list request body with a page number and a video flag, serialized by Gson. It has no
 * accessors.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InfoRequestBody {

    @SerializedName("page")
    private int page;
    @SerializedName("isVideo")
    private boolean isVideo;
}
