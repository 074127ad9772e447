package com.yb.ballworld.baselib.api.data;

/**
 * A football player's ability ratings.
 */
public class FootballPlayerAbility {
}
