/*
 * Holds the two handicap texts of a round's match; both can be read and replaced.
 */
package com.yb.ballworld.baselib.api.data;

/**
 * One match of a schedule round, with its Asian handicap lines (full time and second half).
 */
public class ScheduleMatch {
    /**
     * Kept as strings exactly as received; nothing in this class parses or checks them.
     */
    private String asiaRateStr;
    private String asiaRate2ndStr;

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public String getAsiaRate2ndStr() {
        return asiaRate2ndStr;
    }

    public void setAsiaRate2ndStr(String asiaRate2ndStr) {
        this.asiaRate2ndStr = asiaRate2ndStr;
    }
}
