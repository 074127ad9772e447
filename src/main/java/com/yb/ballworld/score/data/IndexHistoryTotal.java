package com.yb.ballworld.score.data;

/**
 * Summary of the history of one odd.
 */
public class IndexHistoryTotal {
}
