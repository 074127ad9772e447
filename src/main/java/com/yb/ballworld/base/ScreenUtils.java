/*
 * Two ways to get the screen width from DisplayUtil: with a given context, or with AppUtils' app
 * context when none is at hand.
 */
package com.yb.ballworld.base;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.utils.DisplayUtil;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return DisplayUtil.getScreenWidth(AppUtils.getContext());
    }

    public static int getScreenWidth(android.content.Context context) {
        return DisplayUtil.getScreenWidth(context);
    }
}
