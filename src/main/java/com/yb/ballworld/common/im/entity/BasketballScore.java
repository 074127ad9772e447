package com.yb.ballworld.common.im.entity;

/**
 * The technical statistics of a basketball match.
 */
public class BasketballScore {
}
