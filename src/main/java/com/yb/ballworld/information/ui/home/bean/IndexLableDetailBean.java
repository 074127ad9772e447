/*
 * Holds one configured entry inside a label, mapped by Gson and Serializable so it can be placed
 * in an Intent or Bundle. Read-only getters expose five fields, and toString prints all seven.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.baselib.utils.DefaultV;

import java.io.Serializable;

/**
 * Describe:标签内配置详情
 */
public class IndexLableDetailBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("newId")
    private String newId;
    @SerializedName("type")
    private int type;
    @SerializedName("referId")
    private String referId;
    @SerializedName("lable")
    private String lable;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("sportType")
    private String sportType;

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    /**
     * Passes the raw field through DefaultV.stringValue instead of returning it directly, unlike
     * the other getters.
     */
    public String getSportType() {
        return DefaultV.stringValue(sportType);
    }

    public int getType() {
        return type;
    }

    /**
     * Prints the raw sportType field rather than the getSportType result, so a null shows up here
     * as "null".
     */
    @Override
    public String toString() {
        return "IndexLableDetailBean{" +
                "id='" + id + '\'' +
                ", newId='" + newId + '\'' +
                ", type=" + type +
                ", referId='" + referId + '\'' +
                ", lable='" + lable + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", sportType='" + sportType + '\'' +
                '}';
    }
}
