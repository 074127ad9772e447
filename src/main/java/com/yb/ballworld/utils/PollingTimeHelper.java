package com.yb.ballworld.utils;

/**
 * 轮询计时: no polled data is held in this build.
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
