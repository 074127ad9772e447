package com.yb.ballworld.manager;

import android.content.Context;
import android.os.Vibrator;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * 点击震动反馈
 */
public enum VibratorManager {
    INSTANCE;

    private static final long VIBRATE_MILLIS = 20;

    /**
     * 短震一次
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_MILLIS);
        }
    }
}
