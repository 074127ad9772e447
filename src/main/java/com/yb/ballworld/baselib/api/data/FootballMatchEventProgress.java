package com.yb.ballworld.baselib.api.data;

/**
 * The attack trend chart of a football match.
 */
public class FootballMatchEventProgress {
}
