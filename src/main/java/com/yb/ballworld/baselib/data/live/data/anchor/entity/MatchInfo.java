/*
 * Describes one match in the booking list or in a day-grouped list. Its booking flag, last-row
 * flag and date can all be written after parsing.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.entity;

/**
 * 赛事（预约列表、按天分组的赛事列表）
 */
public class MatchInfo {

    private String matchId;
    private boolean userIsAppointment;
    /** 是否为列表最后一条 */
    private boolean last;
    /** 所属日期 */
    private String matchDate;

    public String getMatchId() {
        return matchId;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * Defaults to false and nothing here resets it, so a row stays marked until setLast(false) is
     * called.
     */
    public void setLast(boolean last) {
        this.last = last;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }
}
