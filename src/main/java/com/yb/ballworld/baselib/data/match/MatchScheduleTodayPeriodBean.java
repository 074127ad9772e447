/*
 * Public fields, one per period, each null until set and each holding a host and guest score pair.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * A match's scores per period: normal time, overtime and penalties.
 */
public class MatchScheduleTodayPeriodBean {
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
}
