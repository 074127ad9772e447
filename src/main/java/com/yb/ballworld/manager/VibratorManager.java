package com.yb.ballworld.manager;

import android.view.View;

/**
 * 震动反馈 of the main tabs; it is off (KEY_TOUCH_SHOCK false).
 */
public final class VibratorManager {

    public static final VibratorManager INSTANCE = new VibratorManager();

    private VibratorManager() {
    }

    public void bind(View view) {
    }
}
