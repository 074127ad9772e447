package com.yb.ballworld.baselib.api.data;

/**
 * A basketball player of a team, with his season figures.
 */
public class TeamDataBasketPlayer {
}
