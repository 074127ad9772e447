package com.yb.ballworld.common.base;

import android.app.Activity;

/**
 * 任务管理: the user's missions. No mission source is held in this build, so there is nothing to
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
