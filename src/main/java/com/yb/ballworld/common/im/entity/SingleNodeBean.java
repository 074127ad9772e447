/*
 * Models one incremental update for a single match. It stands apart from PushBean, though it
 * repeats sportId, matchId and ts. Its statusCode is a nested object rather than a number: it
 * holds a code, both team names and logos, and both scores. matchId is an int here, while
 * SingleMatch uses a long.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 *单场足球订阅增量
 */
public class SingleNodeBean {

    @SerializedName("sportId")
    public int sportId;

    @SerializedName("matchId")
    public int matchId;

    @SerializedName("statusCode")
    public SingleNodeStatusCode statusCode;

    @SerializedName("ts")
    public String ts;

    public static class SingleNodeStatusCode{

        @SerializedName("code")
        public int code;

        @SerializedName("guestTeamName")
        public String guestTeamName;

        @SerializedName("hostTeamName")
        public String hostTeamName;

        @SerializedName("hostTeamLogo")
        public String hostTeamLogo;

        @SerializedName("guestTeamLogo")
        public String guestTeamLogo;

        @SerializedName("hostTeamScore")
        public int hostTeamScore;

        @SerializedName("guestTeamScore")
        public int guestTeamScore;

    }

}
