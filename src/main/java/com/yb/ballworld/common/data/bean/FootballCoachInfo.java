package com.yb.ballworld.common.data.bean;

/**
 * A coach of a football line-up.
 */
public class FootballCoachInfo {
}
