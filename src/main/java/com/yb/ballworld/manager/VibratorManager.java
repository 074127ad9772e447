/*
 * Gives touch feedback in two ways: vibrate buzzes the device vibrator for a fixed 20 ms, while
 * addVibrate asks the pressed view for haptic feedback. As an enum, INSTANCE is the only instance.
 */
package com.yb.ballworld.manager;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.yb.ballworld.common.baseapp.AppContext;
import android.view.HapticFeedbackConstants;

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
        // Does nothing when the service is missing or the device has no vibrator.
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_MILLIS);
        }
    }

    /**
     * The main tabs' feedback: it is off (KEY_TOUCH_SHOCK false), so nothing is bound.
     */
    public void bind(View view) {
    }

    /** 控件被按下时给一次触感反馈 */
    public void addVibrate(View view) {
        view.setHapticFeedbackEnabled(true);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still runs. setOnTouchListener replaces any touch listener set earlier.
            return false;
        });
    }

    /** tab 栏被按下时给一次触感反馈 */
    public void bindTabLayout(com.flyco.tablayout.SlidingTabLayout tabLayout) {
        addVibrate(tabLayout);
    }
}
