package com.yb.ballworld.baselib.api.data;

/**
 * One best-statistic entry of a match.
 */
public class HotScoreBottomData {
}
