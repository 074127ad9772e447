/*
 * Singleton whose start method does no work, so calling it any number of times changes nothing.
 */
package com.yb.ballworld.score.util;

/**
 * Watermark matches: no watermark match list is held.
 */
public final class WaterMarkMatchManager {

    public static final WaterMarkMatchManager INSTANCE = new WaterMarkMatchManager();

    private WaterMarkMatchManager() {
    }

    public void start() {
    }
}
