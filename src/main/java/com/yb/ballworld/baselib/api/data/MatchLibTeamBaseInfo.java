package com.yb.ballworld.baselib.api.data;

/**
 * A team's base info (data library).
 */
public class MatchLibTeamBaseInfo {
}
