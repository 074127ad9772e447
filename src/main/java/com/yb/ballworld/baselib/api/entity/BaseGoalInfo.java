package com.yb.ballworld.baselib.api.entity;

/**
 * Goal-rate statistics of a match's teams.
 */
public class BaseGoalInfo {
}
