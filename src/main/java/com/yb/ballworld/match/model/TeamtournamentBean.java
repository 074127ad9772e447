package com.yb.ballworld.match.model;

/**
 * A tournament a team takes part in.
 */
public class TeamtournamentBean {
}
