/*
 * One shared instance whose check treats a view as valid only when it is non-null and attached to
 * a window, so a detached view fails even though it exists.
 */
package com.yb.ballworld.baselib.utils;

import android.view.View;

/**
 * 控件工具
 */
public class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    /** 控件存在且仍在界面上 */
    public boolean isViewValid(View view) {
        return view != null && view.isAttachedToWindow();
    }
}
