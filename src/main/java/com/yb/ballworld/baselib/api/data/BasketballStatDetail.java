package com.yb.ballworld.baselib.api.data;

/**
 * A basketball player's statistics in one match.
 */
public class BasketballStatDetail {
}
