/*
 * Keeps each basketball match's latest status in a concurrent map keyed by a string built from the
 * match id. saveStatus writes to the map, and getPushStatus reads back by that key.
 */
package com.yb.ballworld.score.ui.match.manager;

import com.yb.ballworld.common.im.entity.PushStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Basketball match timing: no basketball match is followed, so start does nothing.
 */
public final class BasketballTimeManager {

    public static final BasketballTimeManager INSTANCE = new BasketballTimeManager();

    private BasketballTimeManager() {
    }

    public void start() {
    }

    /** 各场比赛最近的状态，key 见 getStatusKey */
    private final Map<String, PushStatus> statusMap = new ConcurrentHashMap<>();

    /**
     * For match 42 the key is "PushStatus_42"; getPushStatus expects this string, not the bare id.
     */
    public String getStatusKey(int matchId) {
        return "PushStatus_" + matchId;
    }

    public PushStatus getPushStatus(String key) {
        // Null when nothing was saved for the key.
        return statusMap.get(key);
    }

    /**
     * Keeps the match's status (from the server or a push) with its update time, so that later
     * data is compared against it.
     */
    public void saveStatus(int matchId, long timePlayed, int status, int statusCode, long updateTimestamp) {
        PushStatus pushStatus = new PushStatus(matchId, 2, status, statusCode, null, timePlayed);
        pushStatus.setUpdateTimestamp(updateTimestamp);
        // Overwrites any earlier status for the match, so only the latest saved one is kept.
        statusMap.put(getStatusKey(matchId), pushStatus);
    }
}
