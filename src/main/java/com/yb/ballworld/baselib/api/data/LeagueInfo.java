package com.yb.ballworld.baselib.api.data;

/**
 * The basic data of a league.
 */
public class LeagueInfo {
}
