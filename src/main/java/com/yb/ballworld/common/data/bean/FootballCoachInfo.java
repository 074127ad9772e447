/*
 * Write-only holder of a coach's name, picture URL and team logo URL: it has setters but no
 * getters.
 */
package com.yb.ballworld.common.data.bean;

/**
 * A coach of a football line-up.
 */
public class FootballCoachInfo {

    private String name;
    private String picUrl;
    private String teamLogo;

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }
}
