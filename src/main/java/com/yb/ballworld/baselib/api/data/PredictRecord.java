/*
 * Lists the matches whose prediction the user has read, each with both team names and a start
 * time.
 */
package com.yb.ballworld.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's record of read AI predictions: the matches whose prediction was read.
 */
public class PredictRecord {

    /**
     * Starts as an empty list rather than null, so a record with no entries still gives a usable
     * list; getList returns this same list, not a copy.
     */
    private List<Item> list = new ArrayList<>();

    public List<Item> getList() {
        return list;
    }

    /** One read prediction: the match's teams and its start time (milliseconds). */
    public static class Item {
        private String homeTeamName;
        private String awayTeamName;
        /**
         * A long, so it holds millisecond timestamps without overflow.
         */
        private long matchTime;

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public long getMatchTime() {
            return matchTime;
        }
    }
}
