/*
 * Spins one view in place while a refresh runs, and never starts on a fragment that isn't added.
 */
package com.yb.ballworld.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.Fragment;

/**
 * 刷新图标的旋转动画：start 开始转，stop 停下
 */
public class LoadingAnimalHelper {
    private final Fragment fragment;
    private final View view;

    public LoadingAnimalHelper(Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void start() {
        if (view == null || !fragment.isAdded()) {
            return;
        }
        // It pivots at the view's centre and makes one full turn every 800 ms until stop. The
        // linear interpolator keeps the speed even, so the turns join without a pause.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    public void stop() {
        if (view != null) {
            view.clearAnimation();
        }
    }
}
