package com.yb.ballworld.score.util;

/**
 * 水印比赛: no watermark match list is held in this build.
 */
public final class WaterMarkMatchManager {

    public static final WaterMarkMatchManager INSTANCE = new WaterMarkMatchManager();

    private WaterMarkMatchManager() {
    }

    public void start() {
    }
}
