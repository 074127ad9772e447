package com.yb.ballworld.baselib.api.data;

/**
 * A team's player statistics for one season.
 */
public class FootballPlayerListBean {
}
