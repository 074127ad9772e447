/*
 * Lazily creates the one ScoreDataManager for sport type 3 on the first getInstance call and
 * returns that same object on every later call.
 */
package com.yb.ballworld.score.ui.match.manager;

public class BaseballDataManager extends ScoreDataManager {
    private static BaseballDataManager instance;

    public static BaseballDataManager getInstance() {
        if (instance == null) {
            synchronized (BaseballDataManager.class) {
                // Checked again inside the lock, so two threads that both pass the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new BaseballDataManager();
                }
            }
        }
        return instance;
    }

    private BaseballDataManager() {
    }

    @Override
    public int getSportType() {
        return 3;
    }
}
