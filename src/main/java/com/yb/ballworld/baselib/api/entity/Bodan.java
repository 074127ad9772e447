package com.yb.ballworld.baselib.api.entity;

/**
 * One correct-score odd.
 */
public class Bodan {
}
