package com.yb.ballworld.baselib.api.data;

/**
 * One team row of basketball standings.
 */
public class ScoreBasketballData {
}
