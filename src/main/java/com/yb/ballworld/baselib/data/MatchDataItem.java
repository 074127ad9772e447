package com.yb.ballworld.baselib.data;

/**
 * Data of one esports tournament.
 */
public class MatchDataItem {
}
