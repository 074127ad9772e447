/*
 * Gson-mapped pair of string fields, tagId and tag, exposing no accessors.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class ParamTagBean {
    @SerializedName("tagId")
    private String tagId;
    @SerializedName("tag")
    private String tag;
}
