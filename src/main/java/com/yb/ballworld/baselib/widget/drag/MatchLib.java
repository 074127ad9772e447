/*
 * Tournament record (cnName, logo) with getters only; nothing in the class assigns the fields.
 */
package com.yb.ballworld.baselib.widget.drag;

/**
 * A tournament of the data library.
 */
public class MatchLib {

    private String cnName;
    private String logo;

    public String getCnName() {
        return cnName;
    }

    public String getLogo() {
        return logo;
    }
}
