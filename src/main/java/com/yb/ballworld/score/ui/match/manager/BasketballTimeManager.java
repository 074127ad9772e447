package com.yb.ballworld.score.ui.match.manager;

/**
 * 篮球比赛计时: no basketball match is followed in this build.
 */
public final class BasketballTimeManager {

    public static final BasketballTimeManager INSTANCE = new BasketballTimeManager();

    private BasketballTimeManager() {
    }

    public void start() {
    }
}
