/*
 * Pairs a found tournament's plain name with a display copy that is built locally.
 */
package com.yb.ballworld.baselib.api.data;

/**
 * A tournament found by a followed-tournament search; tintName is its name with the searched
 * characters highlighted, set locally.
 */
public class MatchSearch {
    private String cnName;
    /**
     * transient keeps this field out of Java serialization and out of Gson by default, so it never
     * comes from the answer; it stays null until setTintName is called.
     */
    private transient CharSequence tintName;

    public String getCnName() {
        return cnName;
    }

    public CharSequence getTintName() {
        return tintName;
    }

    public void setTintName(CharSequence tintName) {
        this.tintName = tintName;
    }
}
