package com.yb.ballworld.baselib.api.data;

/**
 * One entry of a season's best statistics.
 */
public class MatchLibBest {
}
