/*
 * One eagerly created registry of the last push score per football match id, held in a concurrent
 * map.
 */
package com.yb.ballworld.score.ui.match.manager;

import com.yb.ballworld.common.im.entity.PushScore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The football matches whose pushes are followed, with the last score kept for each.
 */
public class FootballPushManager {
    private static final FootballPushManager instance = new FootballPushManager();

    private final Map<Integer, PushScore> pushScores = new ConcurrentHashMap<>();

    public static FootballPushManager getInstance() {
        return instance;
    }

    public PushScore getPushScore(int matchId) {
        // Null when no score is held for the match.
        return pushScores.get(matchId);
    }

    /** Stops following a match (finished or abnormal). */
    public void removeMatch(int matchId) {
        // Removing a match that is not held does nothing.
        pushScores.remove(matchId);
    }
}
