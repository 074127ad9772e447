/*
 * Wraps the match list of one round.
 */
package com.yb.ballworld.baselib.api.data;

import java.util.List;

/**
 * The matches of one schedule round.
 */
public class ScheduleMatchResponse {
    /**
     * Has no default value, so it is null when the answer has no list.
     */
    private List<ScheduleMatch> matches;

    public List<ScheduleMatch> getMatches() {
        return matches;
    }
}
