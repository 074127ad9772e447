package com.yb.ballworld.baselib.api.data;

/**
 * Football league standings.
 */
public class FootBallRankBean {
}
