/*
 * Gives out one shared instance through getInstance. Its init has an empty body, so calling it
 * changes nothing.
 */
package com.yb.ballworld.common.sharesdk.system;

/**
 * Sharing through the system's share sheet, which needs no set-up.
 */
public class SystemShareManager {

    private static final SystemShareManager INSTANCE = new SystemShareManager();

    public static SystemShareManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
