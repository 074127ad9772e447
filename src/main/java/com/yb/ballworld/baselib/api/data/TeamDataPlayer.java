package com.yb.ballworld.baselib.api.data;

/**
 * A player's season statistics in a team.
 */
public class TeamDataPlayer {
}
