/*
 * One schedule section; count is stored as received and is not derived from matches, so the two
 * can differ.
 */
package com.yb.ballworld.baselib.data.response;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the schedule: its matches and their count.
 */
public class MathScheduleTodayResponseItem {
    private int count;
    private List<MatchScheduleListItemBean> matches;

    public int getCount() {
        return count;
    }

    public List<MatchScheduleListItemBean> getMatches() {
        return matches;
    }

    public List<Integer> getMatchIds() {
        // Builds a fresh list on every call, empty when matches is null; matches with ids 10 and
        // 12 give [10, 12] in list order.
        List<Integer> ids = new ArrayList<>();
        if (matches != null) {
            for (MatchScheduleListItemBean match : matches) {
                ids.add(match.matchId);
            }
        }
        return ids;
    }
}
