// Stand-in for SmartRefreshLayout 1.x's DensityUtil (not served): dp to pixels with the display's
// density; b is the short name the app also calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int b(float dp) {
        return dp2px(dp);
    }
}
