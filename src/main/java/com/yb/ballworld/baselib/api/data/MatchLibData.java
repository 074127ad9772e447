package com.yb.ballworld.baselib.api.data;

/**
 * One row of the data library's statistics.
 */
public class MatchLibData {
}
