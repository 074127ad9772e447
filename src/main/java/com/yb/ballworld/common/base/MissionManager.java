/*
 * Process-wide single instance whose init and refresh accept calls and do nothing, so callers can
 * use it without checks.
 */
package com.yb.ballworld.common.base;

import android.app.Activity;

/**
 * The user's missions. No mission source is held, so there is nothing to
 * load or refresh.
 */
public class MissionManager {

    private static final MissionManager INSTANCE = new MissionManager();

    public static MissionManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void refresh() {
    }
}
