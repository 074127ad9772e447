package com.yb.ballworld.baselib.api.data;

/**
 * A tab of a team's detail page for the chosen season.
 */
public class MatchLibTeamTabSelect {
}
