/*
 * Holds only a match id, the key MatchRelateResponse files odds under.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * The odds of one match in the score list.
 */
public class MatchOddsBean {
    public int matchId;
}
