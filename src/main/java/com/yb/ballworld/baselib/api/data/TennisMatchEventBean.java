package com.yb.ballworld.baselib.api.data;

/**
 * One event of a tennis set.
 */
public class TennisMatchEventBean {
}
