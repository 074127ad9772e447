package com.yb.ballworld.baselib.api.data;

/**
 * A season a player played in.
 */
public class MatchLibTeamSeason {
}
