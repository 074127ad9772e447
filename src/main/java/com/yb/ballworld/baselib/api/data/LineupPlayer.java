package com.yb.ballworld.baselib.api.data;

/**
 * A player of a team's line-up.
 */
public class LineupPlayer {
}
