package com.yb.ballworld.match.model;

/**
 * A team of a tournament with its members.
 */
public class CompetitionTeamMemberBean {
}
