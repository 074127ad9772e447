package com.yb.ballworld.baselib.api.data;

/**
 * One row of half-time / full-time statistics.
 */
public class MatchHalfFullInfoBean {
}
