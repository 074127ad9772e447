package com.yb.ballworld.baselib.api.data;

/**
 * Player statistics of a basketball match.
 */
public class BasketballPlayerStatBean {
}
