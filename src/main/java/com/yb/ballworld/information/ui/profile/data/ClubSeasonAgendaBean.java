/*
 * One schedule row for a club's season, carrying the kick-off time, status, both teams' names and
 * scores, round, venue and league. It implements MultiItemEntity so a multi-type list adapter can
 * decide how to draw the row from getItemType. Only the item type and start time can be changed
 * after creation.
 */
package com.yb.ballworld.information.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClubSeasonAgendaBean implements MultiItemEntity {

    /**
     * Starts at 2 and changes only through setItemType, and getItemType returns whatever value it
     * holds.
     */
    private int itemType = 2;

    private long startTime;
    private String status;
    private int statusCode;
    private String homeName;
    private int homeScore;
    private String awayName;
    private int awayScore;
    private String matchTitle;
    private String league;
    private String round;//轮次
    private String venue;//地点

    public String getRound() {
        return round;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getAwayScore() {
        return awayScore;
    }


    public String getVenue() {
        return venue;
    }


    public String getHomeName() {
        return homeName;
    }

    public int getHomeScore() {
        return homeScore;
    }


    public String getMatchTitle() {
        return matchTitle;
    }

    /**
     * Multi-type adapters from this library call this to pick the view type for each row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getLeague() {
        return league;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * The value is stored as given, with no conversion of units.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
