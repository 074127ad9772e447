/*
 * One shared instance is reached through getInstance; init returns without doing anything.
 */
package com.yb.ballworld.manager;

/**
 * The match lists, loaded by the match pages.
 */
public class MatchListManager {

    private static final MatchListManager INSTANCE = new MatchListManager();

    public static MatchListManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
