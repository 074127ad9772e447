/*
 * Models a pushed live-commentary line for a match. Gson fills phraseId, source, time, cnText and
 * mqttName from JSON, along with the PushBean fields. No getters are declared here, so from
 * outside only the inherited accessors and setMatchId reach the data.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * CP_DESTINATION={"matchId":"17727407","source":2,"time":"2020-07-13
 * 03:52:43","cnText":"安东尼-马尔提亚尔突破左路中场形成突前","bdgText":"Antoine Martial dashes down the left and
 * exchanges passes with the forward AC","cdpt":"TECHNICAL,SCT","sportId":1,"typeId":20701,"typeCode":"B","mqttName":"ChannelPush-Football-Live-GC-17727407/1595042520506/2/2020-07-13
 * 03:53:44/CP_DESTINATION"}
 */

public class Phrase extends PushBean {
    @SerializedName("phraseId")
    private int phraseId;
    @SerializedName("source")
    private int source;
    @SerializedName("time")
    private String time;
    @SerializedName("cnText")
    private String cnText;
    @SerializedName("mqttName")
    private String mqttName;

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
