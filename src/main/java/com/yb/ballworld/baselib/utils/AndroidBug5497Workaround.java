/*
 * Resizes the activity's content view to the bottom of the visible window area on each layout
 * pass.
 */
package com.yb.ballworld.baselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏页面键盘弹出时 adjustResize 不起作用（Android bug 5497）：内容高度跟随可见区域
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // getChildAt(0) is the layout from setContentView, so call this after it.
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // E.g. a keyboard over the lower 900 pixels of a 2340-pixel screen gives 1440, the new
        // height.
        int usableHeightNow = r.bottom;
        // Acting only on change keeps requestLayout's own pass from looping; zero is ignored.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
            params.height = usableHeightNow;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
