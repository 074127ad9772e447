/*
 * Row object for the FOLLOWED_ENTITY table, read and written by FollowedEntityDao. id stays null
 * until the row is inserted, and then the DAO writes the new row id back. leagueId is a plain int,
 * so it always has a value.
 */
package com.yb.ballworld.baselib.entity;

/**
 * A followed match, stored under a user id or a device id. Match id and sport type are kept as
 * text, as FollowedRepository reads them back.
 */
public class FollowedEntity {
    private Long id;
    private String matchId;
    private String sportType;
    private int leagueId;
    private String userId;
    private String deviceId;

    /**
     * Full constructor in column order, which FollowedEntityDao.readEntity uses to build a row
     * from a cursor.
     */
    public FollowedEntity(Long id, String matchId, String sportType, int leagueId, String userId, String deviceId) {
        this.id = id;
        this.matchId = matchId;
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    /**
     * Lets an entity be filled field by field before insert; its id stays null, so the database
     * assigns one on insert.
     */
    public FollowedEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportType() {
        return this.sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
