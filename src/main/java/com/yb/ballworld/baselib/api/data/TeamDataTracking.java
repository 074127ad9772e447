package com.yb.ballworld.baselib.api.data;

/**
 * Teams' continuous results (streaks).
 */
public class TeamDataTracking {
}
