package com.yb.ballworld.match.model;

/**
 * A team's row in a tournament's team ranking.
 */
public class CompetitionTeamRankingBean {
}
