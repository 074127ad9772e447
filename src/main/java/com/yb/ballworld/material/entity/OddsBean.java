/*
 * Holds an odd's play type as an int plus two value strings, ovalue and ovalue0. Only the two
 * values have setters, so typeId comes from the parsed data.
 */
package com.yb.ballworld.material.entity;

/**
 * One odd of a prophecy match; typeId tells the play (1, 121, 13, 132: Asian handicap).
 */
public class OddsBean {
    private int typeId;
    private String ovalue;
    private String ovalue0;

    public int getTypeId() {
        return typeId;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }
}
