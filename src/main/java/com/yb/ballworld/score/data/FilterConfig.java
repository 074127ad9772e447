package com.yb.ballworld.score.data;

/**
 * One filter option of the score list.
 */
public class FilterConfig {
}
