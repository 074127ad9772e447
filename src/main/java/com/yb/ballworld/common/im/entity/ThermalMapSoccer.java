/*
 * Maps a pushed football entry with the ints time, dangerVal, team and typeId, plus mqttName, over
 * PushBean. It exposes none of these and only overrides setMatchId.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class ThermalMapSoccer extends PushBean {
    @SerializedName("time")
    private int time;
    @SerializedName("dangerVal")
    private int dangerVal;
    @SerializedName("team")
    private int team;
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("mqttName")
    private String mqttName;
    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
