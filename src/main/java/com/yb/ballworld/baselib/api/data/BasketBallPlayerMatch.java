package com.yb.ballworld.baselib.api.data;

/**
 * One of a player's recent matches.
 */
public class BasketBallPlayerMatch {
}
