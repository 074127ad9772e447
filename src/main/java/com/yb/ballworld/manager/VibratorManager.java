package com.yb.ballworld.manager;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * 点击震动反馈
 */
public class VibratorManager {
    public static final VibratorManager INSTANCE = new VibratorManager();

    /** 控件被按下时给一次触感反馈 */
    public void addVibrate(View view) {
        view.setHapticFeedbackEnabled(true);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
            return false;
        });
    }
}
