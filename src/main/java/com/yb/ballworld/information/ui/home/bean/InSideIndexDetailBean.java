/*
 * Holds one league entry for an index list, mapped by Gson from the keys shown. The JSON "id"
 * becomes leagueId.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InSideIndexDetailBean {

    @SerializedName("id")
    private int leagueId;
    @SerializedName("headLetter")
    private String headLetter;
    /**
     * isHot is an int, not a boolean, so callers compare it against numbers.
     */
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("matchCount")
    private int matchCount;


}
