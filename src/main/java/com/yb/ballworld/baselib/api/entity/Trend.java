package com.yb.ballworld.baselib.api.entity;

/**
 * One point of an odds trend.
 */
public class Trend {
}
