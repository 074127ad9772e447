/*
 * Season total figures for a team, such as points, goal difference, wins, draws, losses, goals for
 * and against, rank and form, all kept as strings. Every text getter passes its field through
 * valueOrDash, so a missing value shows as a dash and never as null. It serves as one row type in
 * a multi-type list.
 */
package com.yb.ballworld.information.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 数据总计实体类
public class DataSubTotalBean implements MultiItemEntity {
    private String points;
    private String goalDiff;
    private String wins;
    private String goalsAgainst;
    private String draws;
    private String losses;
    private String goalsFor;
    private String rank;
    private String form;
    /**
     * There is no setter, so this stays 0 unless the field is filled from outside the class.
     */
    private int itemType;

    public String getPoints() {
        return valueOrDash(points);
    }

    public String getGoalDiff() {
        return valueOrDash(goalDiff);
    }

    public String getWins() {
        return valueOrDash(wins);
    }

    public String getGoalsAgainst() {
        return valueOrDash(goalsAgainst);
    }

    public String getLosses() {
        return valueOrDash(losses);
    }

    public String getRank() {
        return valueOrDash(rank);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getGoalsFor() {
        return valueOrDash(goalsFor);
    }

    public String getDraws() {
        return valueOrDash(draws);
    }

    public String getForm() {
        return valueOrDash(form);
    }

    /**
     * Only null becomes "-", so a null rank is returned as "-" while an empty string is returned
     * unchanged as "".
     */
    private String valueOrDash(String value) {
        return value == null ? "-" : value;
    }

}
