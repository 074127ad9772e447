/*
 * Holds one match entry for a special-topic block, filled by Gson from the JSON keys named in each
 * annotation; it has no accessors.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:专题bean
 */
public class HomeIndexSpecialMatchBean {

    @SerializedName("matchId")
    private int matchId;
    @SerializedName("matchName")
    private String matchName;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("hostMatchLogo")
    private String hostMatchLogo;
    @SerializedName("hostMatchName")
    private String hostMatchName;
    /**
     * Scores come in as strings, not numbers, so any comparison or sum has to parse them first.
     */
    @SerializedName("hostMatchScore")
    private String hostMatchScore;
    @SerializedName("gestMatchLogo")
    private String gestMatchLogo;
    @SerializedName("gestMatchName")
    private String gestMatchName;
    @SerializedName("gestMatchScore")
    private String gestMatchScore;
}
