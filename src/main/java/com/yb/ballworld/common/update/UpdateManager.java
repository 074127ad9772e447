/*
 * A single shared instance whose checkUpdate has an empty body, so the call returns at once for
 * any type.
 */
package com.yb.ballworld.common.update;

/**
 * Version updates: there is no update channel, so a check finds no newer version.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void checkUpdate(int type) {
    }
}
