/*
 * Plain record holding one stored match-list row, built by MatchListItemEntityDao through the
 * seven-argument constructor or by writing the public fields directly.
 */
package com.yb.ballworld.baselib.entity;

/**
 * A match of the score list kept locally: its sport, start time (epoch milliseconds), status
 * (3 = finished) and the teams' full names.
 */
public class MatchListItemEntity {
    /**
     * Null until the row is inserted; the DAO then writes the generated row id here.
     */
    public Long id;
    public int matchId;
    public int sportType;
    public long matchTime;
    public int status;
    public String hostTeamFullName;
    public String guestTeamFullName;

    /**
     * Argument order matches the table's column order, the order in which the DAO's readEntity
     * passes cursor values.
     */
    public MatchListItemEntity(Long id, int matchId, int sportType, long matchTime, int status,
                               String hostTeamFullName, String guestTeamFullName) {
        this.id = id;
        this.matchId = matchId;
        this.sportType = sportType;
        this.matchTime = matchTime;
        this.status = status;
        this.hostTeamFullName = hostTeamFullName;
        this.guestTeamFullName = guestTeamFullName;
    }

    public MatchListItemEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public String getHostTeamFullName() {
        return this.hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return this.guestTeamFullName;
    }
}
