package com.yb.ballworld.baselib.api.data;

/**
 * The line-ups of a football match.
 */
public class MatchLineup {
}
