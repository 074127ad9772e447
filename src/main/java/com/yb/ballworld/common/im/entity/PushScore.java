/*
 * Holds a pushed score update for a match on top of PushBean's ids and times. It carries host and
 * guest names in several forms, logos, running and normal-time scores, a basketball total and a
 * hostScore flag. Gson fills it through the no-argument constructor. Three other constructors let
 * code build an update by hand. Each one sets a different subset of fields and leaves the rest at
 * null, 0 or false.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * {"awayScore":"0","homeScore":"0","status":"2","timePlayed":"63","statusCode":"0","score":"1","goal":"0"}
 * <p>
 * {"timePlayed":492640,"guestTeamScore":0,"gameScore":"16/0","setScores":"0/1",
 * "guestTeamName":"Perrinjaquet","hostScore":false,"matchId":215,"sport":"MSN263","hostTeamScore":0,"hostTeamName":"Rocani"}
 */

public class PushScore extends PushBean {
    @SerializedName("hostTeamName")
    public String hostTeamName;
    @SerializedName("guestTeamName")
    public String guestTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName("enHostTeamName")
    public String enHostTeamName;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;
    /**
     * A long, so large values such as the 492640 in the sample push fit; nothing in this class
     * converts it.
     */
    @SerializedName("timePlayed")
    public long timePlayed;
    /**
     * A boolean sent with the score; the sample push sets it false, and without the key it also
     * stays false.
     */
    @SerializedName("hostScore")
    public boolean hostScore;
    @SerializedName("matchTime")
    public long matchTime;
    /**
     * 篮球总分
     **/
    @SerializedName("totalScore")
    public int totalScore;
    /**
     * The normal-time scores sit beside hostTeamScore and guestTeamScore and have their own
     * setters, so the two pairs can hold different values.
     */
    @SerializedName("hostTeamNormalTimeScore")
    public int hostTeamNormalTimeScore;
    @SerializedName("guestTeamNormalTimeScore")
    public int guestTeamNormalTimeScore;
    @SerializedName("guestTeamScore")
    public int guestTeamScore;
    @SerializedName("hostTeamScore")
    public int hostTeamScore;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;

    /**
     * Used by Gson; every field keeps its Java default until JSON fills it.
     */
    public PushScore() {
    }

    /**
     * Builds an update from names and running scores, guest before host; sportId, the times and
     * the normal-time scores stay 0.
     */
    public PushScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, int matchId) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
    }

    /**
     * @param guestTeamScore     客队分数
     * @param hostTeamScore      主队分数
     * @param matchId            赛事ID
     * @param sportId            体育类型ID
     */
    public PushScore(int guestTeamScore, int hostTeamScore, int matchId, int sportId, long timePlayed, long matchTime) {
        // The argument order is guest score first, then host score, as in the other numeric
        // constructor. Swapping them at a call site flips the scoreline with no error.
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.matchTime = matchTime;
    }

    /**
     * Sets totalScore and the hostScore flag as well as both scores. It leaves sportId, timePlayed
     * and matchTime at 0, so a caller that needs the sport sets it afterwards, for example with
     * setSportId.
     */
    public PushScore(int guestTeamScore, int hostTeamScore, int matchId, boolean hostScore, int totalScore) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.hostScore = hostScore;
        this.totalScore =totalScore;
    }

    /**
     * These four overrides read and write the same PushBean fields as the inherited versions.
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

    public int getGuestTeamNormalTimeScore() {
        return guestTeamNormalTimeScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostTeamNormalTimeScore() {
        return hostTeamNormalTimeScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean isHostScore() {
        return hostScore;
    }

    public void setGuestTeamNormalTimeScore(int guestTeamNormalTimeScore) {
        this.guestTeamNormalTimeScore = guestTeamNormalTimeScore;
    }

    public void setHostScore(boolean hostScore) {
        this.hostScore = hostScore;
    }

    public void setHostTeamNormalTimeScore(int hostTeamNormalTimeScore) {
        this.hostTeamNormalTimeScore = hostTeamNormalTimeScore;
    }

    /**
     * Labels the guest and host names as awayName and homeName, and adds dataType, ts and
     * updateTimestamp from PushBean. Log lines therefore use those labels, not the field names.
     */
    @Override
    public String toString() {
        return "PushScore{" +
                "awayName='" + guestTeamName + '\'' +
                ", homeName='" + hostTeamName + '\'' +
                ", guestTeamScore=" + guestTeamScore +
                ", hostTeamScore=" + hostTeamScore +
                ", hostTeamNormalTimeScore=" + hostTeamNormalTimeScore +
                ", guestTeamNormalTimeScore=" + guestTeamNormalTimeScore +
                ", matchId=" + matchId +
                ", sportId=" + sportId +
                ", timePlayed=" + timePlayed +
                ", hostScore=" + hostScore +
                ", matchTime=" + matchTime +
                ", totalScore=" + totalScore +
                ", dataType=" + dataType +
                ", ts=" + ts +
                ", updateTimestamp=" + updateTimestamp +
                '}';
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
