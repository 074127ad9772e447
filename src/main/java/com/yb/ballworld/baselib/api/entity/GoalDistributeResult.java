package com.yb.ballworld.baselib.api.entity;

/**
 * Goal distribution of a match's teams.
 */
public class GoalDistributeResult {
}
