package com.yb.ballworld.baselib.api.entity;

/**
 * Statistics of one tennis set.
 */
public class TennisMatchStatisticsBean {
}
