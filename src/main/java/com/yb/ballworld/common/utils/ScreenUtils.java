/*
 * Converts whole dp to pixels using the given context's density, and passes screen width on to
 * DisplayUtil.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }
}
