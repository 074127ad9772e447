package com.yb.ballworld.common.im.entity;

/**
 * The scores of a baseball match.
 */
public class BaseballAllScore {
}
