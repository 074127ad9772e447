/*
 * Holds one pooled hot match by id, with a booking flag that defaults to false and can be changed
 * after parsing.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 热门赛事（赛事池）
 */
public class AnchorHotMatch {

    private String matchId;
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
