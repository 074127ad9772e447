package com.yb.ballworld.score.ui.match.manager;

public class BasketballDataManager extends ScoreDataManager {
    private static BasketballDataManager instance;

    public static BasketballDataManager getInstance() {
        if (instance == null) {
            synchronized (BasketballDataManager.class) {
                if (instance == null) {
                    instance = new BasketballDataManager();
                }
            }
        }
        return instance;
    }

    private BasketballDataManager() {
    }

    @Override
    public int getSportType() {
        return 2;
    }
}
