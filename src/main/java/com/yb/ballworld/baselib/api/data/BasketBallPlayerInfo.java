package com.yb.ballworld.baselib.api.data;

/**
 * A player's profile in the data library.
 */
public class BasketBallPlayerInfo {
}
