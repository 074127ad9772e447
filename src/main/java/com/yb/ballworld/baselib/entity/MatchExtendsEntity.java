/*
 * Plain record that MatchExtendsEntityDao maps to a table row, read back through the two-argument
 * constructor or filled through the setters.
 */
package com.yb.ballworld.baselib.entity;

/**
 * Extra data of a match kept with the match list, one row per match id.
 */
public class MatchExtendsEntity {
    /**
     * Null until inserted; the DAO then stores the row id here.
     */
    public Long id;
    public int matchId;

    public MatchExtendsEntity(Long id, int matchId) {
        this.id = id;
        this.matchId = matchId;
    }

    public MatchExtendsEntity() {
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
