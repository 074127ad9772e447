package com.yb.ballworld.common.data.bean;

/**
 * The referee of a football match.
 */
public class FootballJudgeInfo {
}
