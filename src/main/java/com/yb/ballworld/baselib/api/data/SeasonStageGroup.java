package com.yb.ballworld.baselib.api.data;

/**
 * One stage of a basketball season.
 */
public class SeasonStageGroup {
}
