package com.yb.ballworld.common.data.bean;

/**
 * A line-up player's match details.
 */
public class FootballPlayerInfoDetail {
}
