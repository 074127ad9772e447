/*
 * One eagerly created holder of a single flag, false until setClickScore changes it; every caller
 * shares the same value.
 */
package com.yb.ballworld.score.ui.match.manager;

/**
 * Whether the match tab is the current main tab.
 */
public class MatchHomeDataManager {

    private static final MatchHomeDataManager INSTANCE = new MatchHomeDataManager();

    public static MatchHomeDataManager getInstance() {
        return INSTANCE;
    }

    private boolean clickScore;

    public boolean isClickScore() {
        return clickScore;
    }

    public void setClickScore(boolean clickScore) {
        this.clickScore = clickScore;
    }
}
