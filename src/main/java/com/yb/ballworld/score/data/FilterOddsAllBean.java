package com.yb.ballworld.score.data;

/**
 * Matches found by an odds filter.
 */
public class FilterOddsAllBean {
}
