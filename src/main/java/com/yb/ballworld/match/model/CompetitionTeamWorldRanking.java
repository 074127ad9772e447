package com.yb.ballworld.match.model;

/**
 * A team's row in the world (or T1) ranking.
 */
public class CompetitionTeamWorldRanking {
}
