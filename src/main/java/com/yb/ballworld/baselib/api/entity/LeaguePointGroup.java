package com.yb.ballworld.baselib.api.entity;

/**
 * League standings around a match.
 */
public class LeaguePointGroup {
}
