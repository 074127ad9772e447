package com.yb.ballworld.baselib.api.data;

/**
 * The seasons of a league.
 */
public class MatchLibSeasonResponse {
}
