/*
 * Plain record that MatchStaticInfoEntityDao maps to a table row, read back through the
 * two-argument constructor or refilled through the setters.
 */
package com.yb.ballworld.baselib.entity;

/**
 * Static information of a match, one row per match id.
 */
public class MatchStaticInfoEntity {
    /**
     * Stays null until the insert sets the row id.
     */
    public Long id;
    public int matchId;

    public MatchStaticInfoEntity(Long id, int matchId) {
        this.id = id;
        this.matchId = matchId;
    }

    public MatchStaticInfoEntity() {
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
