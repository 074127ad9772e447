package com.yb.ballworld.baselib.api.data;

/**
 * A team's season statistics.
 */
public class TeamData {
}
