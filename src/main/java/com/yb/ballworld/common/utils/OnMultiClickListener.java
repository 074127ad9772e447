/*
 * A per-listener click throttle; subclasses put their action in onMultiClick.
 */
package com.yb.ballworld.common.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：两次点击间隔不足 1 秒时只响应第一次
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks move lastClickTime. Taps at t, t+600 and t+1200 ms run the first
        // and third, because 1200 reaches the 1000 ms gap.
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View view);
}
