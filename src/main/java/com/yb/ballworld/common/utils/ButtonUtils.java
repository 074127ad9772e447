/*
 * Keeps one last-click time and one id shared by all buttons, so a click on a different id resets
 * the check.
 */
package com.yb.ballworld.common.utils;

import android.os.SystemClock;

/**
 * 防止连点：同一个控件 500 毫秒内的再次点击算作连点
 */
public class ButtonUtils {
    private static final long DIFF = 500;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    public static boolean isFastClick(int buttonId) {
        long now = SystemClock.elapsedRealtime();
        // The time is updated even on a fast click. For id 7 clicked at 0, 400 and 800 ms, both
        // later clicks count as fast. lastClickTime > 0 keeps the very first call from counting as
        // fast.
        boolean fast = lastButtonId == buttonId && lastClickTime > 0 && now - lastClickTime < DIFF;
        lastClickTime = now;
        lastButtonId = buttonId;
        return fast;
    }
}
