/*
 * Wraps the list of recent matches; the field has no default and may be null.
 */
package com.yb.ballworld.baselib.api.entity;

import java.util.List;

/**
 * Recent matches of a match's teams.
 */
public class RecentHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
