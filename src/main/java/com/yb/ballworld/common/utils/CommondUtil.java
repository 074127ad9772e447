/*
 * Converts dp to pixels through DisplayUtil.
 */
package com.yb.ballworld.common.utils;

/**
 * 尺寸换算
 */
public class CommondUtil {

    public static int dp2px(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    /**
     * dp to px for a fraction of a dp, at least one pixel.
     */
    public static int dp2pxDecimal(double dp) {
        // At density 2, 0.2 dp rounds to 0 px and is raised to 1.
        return Math.max(1, DisplayUtil.dp2px((float) dp));
    }
}
