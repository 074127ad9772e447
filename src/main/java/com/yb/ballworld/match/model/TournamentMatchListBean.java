/*
 * One constructor builds both kinds of row, and itemType tells them apart. Because it is
 * transient, itemType is never taken from JSON.
 */
package com.yb.ballworld.match.model;

/**
 * A match of a tournament's list, or the header of a day (itemType 1).
 */
public class TournamentMatchListBean {

    public String matchTime;
    public String stageName;
    public transient int itemType;

    public TournamentMatchListBean(String matchTime, String stageName, int itemType) {
        this.matchTime = matchTime;
        this.stageName = stageName;
        this.itemType = itemType;
    }
}
