package com.yb.ballworld.baselib.api.entity;

/**
 * Score statistics of one quarter.
 */
public class SingleScoreBean {
}
