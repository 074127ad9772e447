/*
 * Holds the play type and the draw value as strings. Only draw has a setter, so it is the one
 * value callers can change.
 */
package com.yb.ballworld.material.model.entity;

/**
 * The odd a prophecy was made on.
 */
public class MaterialDetailOdd {
    private String playType;
    private String draw;

    public String getPlayType() {
        return playType;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }
}
