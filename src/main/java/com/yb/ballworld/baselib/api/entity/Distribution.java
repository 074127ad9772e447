package com.yb.ballworld.baselib.api.entity;

/**
 * Goal distribution of a team.
 */
public class Distribution {
}
