/*
 * Holds the parameters for an info-list refresh: five string identifiers that can be serialized
 * under the keys shown. Values are set only through the five-argument constructor and read through
 * getters.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:更新用参数
 */
public class InfoListParam {
    @SerializedName("tabId")
    private String tabId;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("targetId")
    private String targetId;
    @SerializedName("mediaType")
    private String mediaType;

    /**
     * Leaves all five fields null. There are no setters, so only Gson or the other constructor can
     * give them values.
     */
    public InfoListParam() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * The argument order is tabId, categoryId, sportType, targetId, mediaType. Passing them in the
     * wrong order still compiles, because all five are Strings.
     */
    public InfoListParam(String tabId, String categoryId, String sportType, String targetId, String mediaType) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.sportType = sportType;
        this.targetId = targetId;
        this.mediaType = mediaType;
    }
}
