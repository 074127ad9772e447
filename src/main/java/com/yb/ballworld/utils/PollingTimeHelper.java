/*
 * Used through its single INSTANCE; start and stop keep no state, so they may be called repeatedly
 * and in any order.
 */
package com.yb.ballworld.utils;

/**
 * Polling timer: no polled data is held, so start and stop do nothing.
 */
public final class PollingTimeHelper {

    public static final PollingTimeHelper INSTANCE = new PollingTimeHelper();

    private PollingTimeHelper() {
    }

    public void start(int type) {
    }

    public void stop() {
    }
}
