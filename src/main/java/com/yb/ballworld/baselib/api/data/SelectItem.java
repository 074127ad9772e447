package com.yb.ballworld.baselib.api.data;

/**
 * One option of the club-ranking selector.
 */
public class SelectItem {
}
