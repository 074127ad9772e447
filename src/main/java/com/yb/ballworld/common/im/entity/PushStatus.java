/*
 * Carries a pushed match status, status code and description, plus the played, remaining and
 * update times, over the PushBean ids. Besides the JSON fields, it keeps previousStatus and
 * oldTimePlayed so that callers can record earlier values. Both start at -1, which tells a caller
 * that nothing earlier has been stored. Both are set through their own setters.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class PushStatus extends PushBean {
    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("statusDesc")
    private String statusDesc;
    @SerializedName("timePlayed")
    private long timePlayed;
    @SerializedName("timeRemaining")
    private long timeRemaining;
    @SerializedName("timeUpdate")
    private long timeUpdate;
    @SerializedName("timeRunning")
    private int timeRunning;

    /**
     * Both construction paths keep this at -1: Gson uses the no-argument constructor here, so the
     * field initialiser runs. -1 means no earlier time has been stored.
     */
    private long oldTimePlayed = -1;
    /**
     * -1 初始化状态
     */
    private int previousStatus = -1;

    public PushStatus() {
    }

    /**
     * Builds a status by hand; timeRemaining, timeUpdate and timeRunning stay 0, and the two
     * history fields stay -1.
     */
    public PushStatus(int matchId, int sportId, int status, int statusCode, String statusDesc, long timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = timePlayed;
    }

    /**
     * The id overrides only reach the PushBean fields, so they behave like the inherited ones.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    @Override
    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getPreviousStatus() {
        return previousStatus;
    }

    public long getOldTimePlayed() {
        return oldTimePlayed;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public int getTimeRunning() {
        return timeRunning;
    }

    /**
     * previousStatus and status are separate fields, so writing a new status through setStatus
     * does not move the old one here. A caller has to store it with this setter explicitly.
     */
    public void setPreviousStatus(int previousStatus) {
        this.previousStatus = previousStatus;
    }

    public void setOldTimePlayed(long oldTimePlayed) {
        this.oldTimePlayed = oldTimePlayed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Includes oldTimePlayed but not previousStatus.
     */
    @Override
    public String toString() {
        return "PushStatus{" +
                "matchId=" + matchId +
                ", ts=" + ts +
                ", dataTime=" + dataTime +
                ", uiShowTime=" + uiShowTime +
                ", dataType=" + dataType +
                ", sportId=" + sportId +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", statusDesc='" + statusDesc + '\'' +
                ", timePlayed=" + timePlayed +
                ", timeRemaining=" + timeRemaining +
                ", timeUpdate=" + timeUpdate +
                ", timeRunning=" + timeRunning +
                ", updateTimestamp=" + updateTimestamp +
                ", oldTimePlayed=" + oldTimePlayed +
                '}';
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }
}
