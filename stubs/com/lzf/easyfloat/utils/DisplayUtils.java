// Stand-in for EasyFloat's DisplayUtils (not served): a is dp to pixels for a context.
package com.lzf.easyfloat.utils;

import android.content.Context;

public class DisplayUtils {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
