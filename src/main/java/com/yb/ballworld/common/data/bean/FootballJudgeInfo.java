/*
 * Holds only the referee's name, with a getter and setter.
 */
package com.yb.ballworld.common.data.bean;

/**
 * The referee of a football match.
 */
public class FootballJudgeInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
