package com.yb.ballworld.baselib.api.data;

/**
 * The best teams of a season's survey.
 */
public class MatchLibInfoSeasonTeamStat {
}
