/*
 * Gson fills each Score from the key named in its SerializedName. A missing key leaves that field
 * null, so callers must check each getter before reading counts. The two team names have no
 * annotation and map by their field names.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed football statistics update: half-time, corner, card, overtime and penalty counts of
 * host and guest. Each count is absent (null) when the push does not carry it.
 */
public class FootballScore extends PushBean {
    public String hostTeamName;
    public String guestTeamName;
    @SerializedName("halfScore")
    private Score halfScore;
    @SerializedName("cornerScore")
    private Score cornerScore;
    @SerializedName("yellowCardScore")
    private Score yellowCardScore;
    @SerializedName("redCardScore")
    private Score redCardScore;
    @SerializedName("overtimeScore")
    private Score overtimeScore;
    @SerializedName("penaltyScore")
    private Score penaltyScore;

    public Score getHalfScore() {
        return halfScore;
    }

    public Score getCornerScore() {
        return cornerScore;
    }

    public Score getYellowCardScore() {
        return yellowCardScore;
    }

    public Score getRedCardScore() {
        return redCardScore;
    }

    public Score getOvertimeScore() {
        return overtimeScore;
    }

    public Score getPenaltyScore() {
        return penaltyScore;
    }

    /** One count of host and guest. */
    public static class Score {
        /**
         * Inside a present Score, a missing hostValue or guestValue stays 0. For example,
         * {"hostValue":2} gives host 2 and guest 0.
         */
        @SerializedName("hostValue")
        private int hostValue;
        @SerializedName("guestValue")
        private int guestValue;

        public int getHostValue() {
            return hostValue;
        }

        public int getGuestValue() {
            return guestValue;
        }
    }
}
