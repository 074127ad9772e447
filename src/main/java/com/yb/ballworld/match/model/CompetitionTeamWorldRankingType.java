package com.yb.ballworld.match.model;

/**
 * A ranking type of the world (or T1) ranking.
 */
public class CompetitionTeamWorldRankingType {
}
