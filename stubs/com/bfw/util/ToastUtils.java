package com.bfw.util;

import android.widget.Toast;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * Stand-in for the private util library's toast helper: a short Android toast.
 */
public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        showToast(text);
    }

    /** A short toast of a string resource. */
    public static void c(int resId) {
        showToast(AppContext.getContext().getString(resId));
    }

    /** A short toast of a text. */
    public static void f(String text) {
        showToast(text);
    }
}
