/*
 * Shows a short toast with the given text, centered horizontally and anchored 80 dp below the top
 * of the screen.
 */
package com.yb.ballworld.common.widget;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A short text shown at the top of the screen.
 */
public class MatchFilterToast {

    public void show(Activity activity, String content) {
        Toast toast = Toast.makeText(activity, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, com.yb.ballworld.common.utils.DisplayUtil.dp2px(80));
        toast.show();
    }
}
