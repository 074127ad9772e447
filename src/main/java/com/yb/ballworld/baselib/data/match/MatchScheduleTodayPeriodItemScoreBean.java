/*
 * Score pair for one period, built with both values and changeable through setters; new
 * MatchScheduleTodayPeriodItemScoreBean(2, 1) gives getTeam1 2 and getTeam2 1.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * The host (team1) and guest (team2) score of one period.
 */
public class MatchScheduleTodayPeriodItemScoreBean {
    private int team1;
    private int team2;

    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }
}
