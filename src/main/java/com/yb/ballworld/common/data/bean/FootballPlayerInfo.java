package com.yb.ballworld.common.data.bean;

/**
 * A player of a football line-up.
 */
public class FootballPlayerInfo {
}
