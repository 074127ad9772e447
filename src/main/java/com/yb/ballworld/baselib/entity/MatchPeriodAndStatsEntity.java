/*
 * Plain record that MatchPeriodAndStatsEntityDao maps to a table row, created through the
 * two-argument constructor or updated through its setters.
 */
package com.yb.ballworld.baselib.entity;

/**
 * Period scores and statistics of a match, one row per match id.
 */
public class MatchPeriodAndStatsEntity {
    /**
     * Null until inserted; the DAO then fills in the row id.
     */
    public Long id;
    public int matchId;

    public MatchPeriodAndStatsEntity(Long id, int matchId) {
        this.id = id;
        this.matchId = matchId;
    }

    public MatchPeriodAndStatsEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
