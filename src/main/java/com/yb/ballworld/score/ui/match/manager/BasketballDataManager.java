/*
 * The single ScoreDataManager for sport type 2, created on the first getInstance call, with a push
 * cache map kept alongside it.
 */
package com.yb.ballworld.score.ui.match.manager;

import java.util.HashMap;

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

    /** 篮球推送缓存：key 为 "PushScore_" + matchId */
    private HashMap<String, Object> pushCache = new HashMap<>();

    /**
     * Returns the live map, not a copy, so every caller reads and writes the same entries.
     */
    public HashMap<String, Object> getPushCache() {
        return pushCache;
    }
}
