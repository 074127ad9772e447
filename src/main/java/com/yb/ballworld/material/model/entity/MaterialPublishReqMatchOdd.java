/*
 * Carries a draw and a play type as strings. Both can be set, but only draw can be read back.
 */
package com.yb.ballworld.material.model.entity;

/**
 * The odd sent with one published prophecy.
 */
public class MaterialPublishReqMatchOdd {
    private String draw;
    private String playType;

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }
}
