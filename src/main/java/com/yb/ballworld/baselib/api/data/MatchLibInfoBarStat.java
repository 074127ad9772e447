package com.yb.ballworld.baselib.api.data;

/**
 * The bar statistics of a season's survey.
 */
public class MatchLibInfoBarStat {
}
