package com.yb.ballworld.common.im.entity;

/**
 * The team statistics of a basketball match.
 */
public class BasketballStatic {
}
