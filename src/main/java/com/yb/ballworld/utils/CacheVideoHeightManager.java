/*
 * One static height for the whole process, and getHeight returns 0 until setHeight is first
 * called.
 */
package com.yb.ballworld.utils;

/**
 * 直播视频区域高度，供直播间的其他页面布局使用
 */
public class CacheVideoHeightManager {
    private static int height;

    public static void setHeight(int videoHeight) {
        height = videoHeight;
    }

    public static int getHeight() {
        return height;
    }
}
