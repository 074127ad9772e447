/*
 * Reads display metrics from the given context, or from the app context when converting dp.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;

import com.yb.ballworld.baselib.utils.AppUtils;

/**
 * Screen metrics.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 is 4.5, which gives 5 px.
        return Math.round(dp * AppUtils.getContext().getResources().getDisplayMetrics().density);
    }
}
