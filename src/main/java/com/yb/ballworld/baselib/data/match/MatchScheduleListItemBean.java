/*
 * Mutable row of the live-score list whose fields are public, so updates are written straight into
 * them. The two event maps are created empty with the object, and their getters return the live
 * maps, so callers add and remove events on the row itself. isFinished and isAbnormal read only
 * status, never statusCode.
 */
package com.yb.ballworld.baselib.data.match;

import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

import java.util.LinkedHashMap;

/**
 * One match of the live-score list: teams, scores, status and time, as the schedule response
 * gives it. Pushes update the fields in place.
 */
public class MatchScheduleListItemBean {
    public int matchId;
    public long matchTime;
    /** 1 not started, 2 going, 3 finished, 4 abnormal (postponed, cancelled, ...). */
    public int status;
    /**
     * statusCode is the finer code that ConstantStatusCode tests, kept apart from the coarse
     * status.
     */
    public int statusCode;
    public String statusLable;
    public long timePlayed;
    public String hostTeamName;
    public String guestTeamName;
    public String enHostTeamName;
    public String enGuestTeamName;
    private String tcHostTeamName;
    private String tcGuestTeamName;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostHalfScore;
    public int guestHalfScore;
    public MatchScheduleTodayStatsResponseItemBean penalty;
    public MatchScheduleTodayPeriodBean period;
    public boolean isScorePush;
    private int focus;
    /** Match events per team, keyed by their position in the pushed event list. */
    private LinkedHashMap<String, MatchStatus> hostStatus = new LinkedHashMap<>();
    private LinkedHashMap<String, MatchStatus> awayStatus = new LinkedHashMap<>();

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public LinkedHashMap<String, MatchStatus> getHostStatus() {
        return hostStatus;
    }

    public LinkedHashMap<String, MatchStatus> getAwayStatus() {
        return awayStatus;
    }

    public boolean isFinished() {
        return status == 3;
    }

    public boolean isAbnormal() {
        return status == 4;
    }
}
