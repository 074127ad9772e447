package com.yb.ballworld.baselib.api.data;

/**
 * One row of a player's career statistics.
 */
public class BasketBallPlayerCareerStat {
}
