/*
 * Base shape for the match push messages in this package. Gson fills the fields shared by every
 * subclass from the listed JSON keys: sport and match ids, server id, data type and several time
 * strings. Most fields are public, and subclasses and callers read or write them directly.
 * messageId is private and is reached only through its getter and setter.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class PushBean {

    /**
     * {"matchId":312,"serverId":"525612","ts":"2019-07-17
     * 13:45:23","dataTime":"2019-07-17
     * 13:45:24","uiShowTime":"2019-07-17 13:45:26","dataType":"MSN50","sportId":1}
     */
    @SerializedName("sportId")
    public int sportId;

    @SerializedName("matchId")
    public int matchId;

    @SerializedName("serverId")
    public String serverId;

    @SerializedName("dataType")
    public String dataType;

    @SerializedName("ts")
    public String ts;

    @SerializedName("dataTime")
    public String dataTime;

    @SerializedName("uiShowTime")
    public String uiShowTime;
    /**
     * A primitive long, so it stays 0 until JSON or setUpdateTimestamp sets it.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp;
    @SerializedName("messageId")
    private String messageId;

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public int getSportId() {
        return sportId;
    }

    /**
     * Subclasses in this package override this, and each override writes this same inherited
     * field.
     */
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Prints every field, including the private messageId that subclasses cannot read directly.
     */
    @Override
    public String toString() {
        return "PushBean{" +
                "sportId=" + sportId +
                ", matchId=" + matchId +
                ", serverId='" + serverId + '\'' +
                ", dataType='" + dataType + '\'' +
                ", ts='" + ts + '\'' +
                ", dataTime='" + dataTime + '\'' +
                ", uiShowTime='" + uiShowTime + '\'' +
                ", updateTimestamp=" + updateTimestamp +
                ", messageId='" + messageId + '\'' +
                '}';
    }
}
