/*
 * Holds a pushed tennis score by period: up to five regular periods, their tie-breaks and the
 * current period. Each is a nested PeriodBean with the two sides' scores. The JSON keys start with
 * a capital letter, such as Period1 and Current. A period that is not sent stays null, so callers
 * must null-check each getter's result. From a period, only team1, team2 and side are exposed.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class TennisMatchScore extends PushBean {
    /**
     * Keys are case-sensitive, so a push that spells the key period1 in lower case would leave
     * this field null.
     */
    @SerializedName("Period1")
    private PeriodBean period1;
    @SerializedName("Period2")
    private PeriodBean period2;
    @SerializedName("Period3")
    private PeriodBean period3;
    @SerializedName("Period4")
    private PeriodBean period4;
    @SerializedName("Period5")
    private PeriodBean period5;
    @SerializedName("Period1TieBreak")
    private PeriodBean period1TieBreak;
    @SerializedName("Period2TieBreak")
    private PeriodBean period2TieBreak;
    @SerializedName("Period3TieBreak")
    private PeriodBean period3TieBreak;
    @SerializedName("Period4TieBreak")
    private PeriodBean period4TieBreak;
    @SerializedName("Period5TieBreak")
    private PeriodBean period5TieBreak;
    @SerializedName("Current")
    private PeriodBean current;
    @SerializedName("mqttName")
    private String mqttName;

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public PeriodBean getCurrent() {
        return current;
    }

    public PeriodBean getPeriod1() {
        return period1;
    }

    public PeriodBean getPeriod1TieBreak() {
        return period1TieBreak;
    }

    public PeriodBean getPeriod2() {
        return period2;
    }

    public PeriodBean getPeriod2TieBreak() {
        return period2TieBreak;
    }

    public PeriodBean getPeriod3() {
        return period3;
    }

    public PeriodBean getPeriod3TieBreak() {
        return period3TieBreak;
    }

    public PeriodBean getPeriod4() {
        return period4;
    }

    public PeriodBean getPeriod4TieBreak() {
        return period4TieBreak;
    }

    public PeriodBean getPeriod5() {
        return period5;
    }

    public PeriodBean getPeriod5TieBreak() {
        return period5TieBreak;
    }

    /**
     * One period's figures. periodType, typeId, typeCode and matchId are read from JSON, but none
     * of them has a getter here.
     */
    public static class PeriodBean {
        @SerializedName("periodType")
        private int periodType;
        @SerializedName("typeId")
        private int typeId;
        @SerializedName("typeCode")
        private String typeCode;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("matchId")
        private int matchId;
        /**
         * Boxed and package-private, so a missing side stays null, unlike team1 and team2, which
         * default to 0.
         */
        @SerializedName("side")
        Integer side;

        public Integer getSide() {
            return side;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        /**
         * Setters exist only for the two scores, so these are the only period values a caller can
         * change after parsing.
         */
        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }
    }


}
