/*
 * Same shape as OddsBean, except that typeId is a String. Checking it against the play codes
 * therefore needs equals on strings, not a comparison with ==.
 */
package com.yb.ballworld.material.model.entity;

/**
 * One odd of a match to publish on; typeId tells the play (1, 121, 13, 132: Asian handicap).
 */
public class OddInfoBean {
    private String typeId;
    private String ovalue;
    private String ovalue0;

    public String getTypeId() {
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
