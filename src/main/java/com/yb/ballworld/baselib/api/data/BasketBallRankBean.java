package com.yb.ballworld.baselib.api.data;

/**
 * Basketball league standings.
 */
public class BasketBallRankBean {
}
