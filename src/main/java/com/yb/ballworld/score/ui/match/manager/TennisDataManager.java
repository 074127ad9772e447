/*
 * Lazily creates the one ScoreDataManager for sport type 5, guarded by a lock with a second null
 * check, and returns it on every call.
 */
package com.yb.ballworld.score.ui.match.manager;

public class TennisDataManager extends ScoreDataManager {
    private static TennisDataManager instance;

    public static TennisDataManager getInstance() {
        if (instance == null) {
            synchronized (TennisDataManager.class) {
                if (instance == null) {
                    instance = new TennisDataManager();
                }
            }
        }
        return instance;
    }

    private TennisDataManager() {
    }

    @Override
    public int getSportType() {
        return 5;
    }
}
