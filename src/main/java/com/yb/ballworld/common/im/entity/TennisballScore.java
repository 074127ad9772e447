/*
 * Holds a pushed tennis scoreline. It carries each side's point score and
 * hostCurrentDisk/guestCurrentDisk as ints, game scores as strings, the serving side and a status
 * code. Gson uses the no-argument constructor, while the nine-argument constructor lets code build
 * an update directly. Neither constructor sets sportId.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 网球数据推送比分实体类
 */
public class TennisballScore extends PushBean {
    @SerializedName("hostTeamScore")
    private int hostTeamScore;//主队网分
    @SerializedName("guestTeamScore")
    private int guestTeamScore;//客队网分
    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;
    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;
    /**
     * Kept as strings, unlike the int point scores, so whatever text the push sends is passed
     * through unparsed.
     */
    @SerializedName("hostGameScore")
    private String hostGameScore;//主队局分
    @SerializedName("guestGameScore")
    private String guestGameScore;//客队局分
    @SerializedName("side")
    private int side;//发球权
    @SerializedName("statusCode")
    private int statusCode;//状态编码

    public int getSide() {
        return side;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public TennisballScore() {
    }

    /**
     * The arguments run host before guest, the reverse of PushScore's numeric constructors, and
     * matchId comes after the score fields. sportId stays 0.
     */
    public TennisballScore(int hostTeamScore, int guestTeamScore, int hostCurrentDisk, int guestCurrentDisk, String hostGameScore, String guestGameScore, int matchId, int side, int statusCode) {
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.hostGameScore = hostGameScore;
        this.guestGameScore = guestGameScore;
        this.matchId = matchId;
        this.side = side;
        this.statusCode = statusCode;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

}
