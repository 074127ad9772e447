package com.yb.ballworld.match.model;

/**
 * A team's honor statistics.
 */
public class CompetetionTeamHonorStatisticsBean {
}
