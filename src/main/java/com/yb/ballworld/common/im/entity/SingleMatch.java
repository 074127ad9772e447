/*
 * Maps a sport type, a long match id and three string keys from JSON; it declares no accessors, so
 * only reflection reaches them.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class SingleMatch {
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("receptKey")
    private String receptKey;
    @SerializedName("qttName")
    private String qttName;
    @SerializedName("idTag")
    private String idTag;
}
