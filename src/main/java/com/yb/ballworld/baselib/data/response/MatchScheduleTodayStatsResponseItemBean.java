/*
 * Holds corner, yellow and red counts for host and guest, all given to the constructor and then
 * changeable one at a time through setters. matchId is set only by the constructor and has no
 * accessor, so it stays fixed for the object's life.
 */
package com.yb.ballworld.baselib.data.response;

/**
 * A match's corner, yellow-card and red-card counts for host and guest.
 */
public class MatchScheduleTodayStatsResponseItemBean {
    private int matchId;
    private int hostCorner;
    private int guestCorner;
    private int hostYellow;
    private int guestYellow;
    private int hostRed;
    private int guestRed;

    /**
     * Arguments are matchId, then host and guest pairs for corners, yellows and reds; (9, 3, 1, 2,
     * 0, 0, 1) gives three host corners and one guest red card.
     */
    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostCorner, int guestCorner, int hostYellow, int guestYellow, int hostRed, int guestRed) {
        this.matchId = matchId;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }

    public int getHostRed() {
        return hostRed;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }
}
