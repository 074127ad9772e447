/*
 * Wraps the list of past or coming matches; the field has no default and may be null.
 */
package com.yb.ballworld.baselib.api.entity;

import java.util.List;

/**
 * Past or coming matches of two teams.
 */
public class AnalysisHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
