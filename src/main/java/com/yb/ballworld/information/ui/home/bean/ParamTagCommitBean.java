/*
 * Serializable counterpart of OutSideIndexNewBean.IndexBean with the same six JSON keys. It has no
 * accessors, so only Gson or other reflection reads or writes its fields.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamTagCommitBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("matchCount")
    private int matchCount;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("headLetter")
    private String headLetter;
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("isCheck")
    private boolean isCheck;
}
