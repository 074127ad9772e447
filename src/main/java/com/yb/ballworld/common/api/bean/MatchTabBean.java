/*
 * Plain data holder with one list of ScoreLeagueTabBean per sport group (football, basketball,
 * esport and other), each with a getter and a setter. The lists are stored and returned as given,
 * with no copying and no null handling, so a group that is absent stays null and callers must
 * check before iterating.
 */
package com.yb.ballworld.common.api.bean;

import java.util.List;

/**
 * Score sub-navigation: the league tabs of each sport.
 */
public class MatchTabBean {

    private List<ScoreLeagueTabBean> football;
    private List<ScoreLeagueTabBean> basketball;
    private List<ScoreLeagueTabBean> esport;
    private List<ScoreLeagueTabBean> other;

    public List<ScoreLeagueTabBean> getFootball() {
        return football;
    }

    public void setFootball(List<ScoreLeagueTabBean> football) {
        this.football = football;
    }

    public List<ScoreLeagueTabBean> getBasketball() {
        return basketball;
    }

    public void setBasketball(List<ScoreLeagueTabBean> basketball) {
        this.basketball = basketball;
    }

    public List<ScoreLeagueTabBean> getEsport() {
        return esport;
    }

    public void setEsport(List<ScoreLeagueTabBean> esport) {
        this.esport = esport;
    }

    public List<ScoreLeagueTabBean> getOther() {
        return other;
    }

    public void setOther(List<ScoreLeagueTabBean> other) {
        this.other = other;
    }
}
