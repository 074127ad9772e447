package com.yb.ballworld.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's record of read AI predictions: the matches whose prediction was read.
 */
public class PredictRecord {

    public List<Item> list = new ArrayList<>();

    /** One read prediction: the match's teams and its start time (milliseconds). */
    public static class Item {
        public String homeTeamName;
        public String awayTeamName;
        public long matchTime;
    }
}
