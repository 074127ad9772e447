/*
 * Wraps the list of past meetings; the field has no default and may be null.
 */
package com.yb.ballworld.baselib.api.entity;

import java.util.List;

/**
 * Past meetings of two football teams.
 */
public class AnalysisFbHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
