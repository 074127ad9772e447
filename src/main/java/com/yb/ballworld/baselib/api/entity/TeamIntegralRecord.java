package com.yb.ballworld.baselib.api.entity;

/**
 * Standings records of a match's teams.
 */
public class TeamIntegralRecord {
}
