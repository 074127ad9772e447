/*
 * Carries only a match id, read through its getter.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A match as the match list describes it.
 */
public class MatchInfo {
    private String matchId;

    public String getMatchId() {
        return matchId;
    }
}
