/*
 * Holds a pushed two-side score with a time and a type id on top of PushBean. team1, team2 and
 * typeId are boxed Integers, so a missing key leaves null, and unboxing that null throws. time is
 * an int and defaults to 0.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class ScoreBean extends PushBean {

    @SerializedName("team1")
    private  Integer team1;
    @SerializedName("team2")
    private  Integer team2;
    @SerializedName("time")
    private int time;
    @SerializedName("typeId")
    private Integer typeId;

    public ScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public int getTime() {
        return time;
    }


    @Override
    public String toString() {
        return "ScoreBean{" +
                "team1=" + team1 +
                ", team2=" + team2 +
                ", time=" + time +
                '}';
    }
}
