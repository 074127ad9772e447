/*
 * Read-only pair of team id and season id strings; the class has no setters or constructor
 * arguments, so it never sets either field itself.
 */
package com.yb.ballworld.information.ui.profile.data;

/**
 * 球队及其当前赛季的 id
 */
public class ClubTeamSeasonIdBean {

    private String teamId;
    private String seasonId;

    public String getTeamId() {
        return teamId;
    }

    public String getSeasonId() {
        return seasonId;
    }
}
