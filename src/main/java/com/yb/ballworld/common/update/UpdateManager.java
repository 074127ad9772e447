package com.yb.ballworld.common.update;

/**
 * 版本更新: this build has no update channel, so a check finds no newer version.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void checkUpdate(int type) {
    }
}
