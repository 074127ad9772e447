package com.yb.ballworld.baselib.api.entity;

/**
 * All recent records of a match's teams.
 */
public class TeamRecentRecord {
}
