/*
 * Carries one scheduled match read from an answer. Only its id can be read here, and the booking
 * flag can be written but has no getter in this class.
 */
package com.yb.ballworld.baselib.api.data;

/**
 * One match of a season's schedule; userIsAppointment is set locally when the user booked it.
 */
public class MatchPlanBean {
    private String matchId;
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
