/*
 * Shows a non-cancelable progress dialog and returns it; the caller keeps that dialog and passes
 * it to dismiss, which ignores a null or already hidden dialog.
 */
package com.yb.ballworld.information.ui.home.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 进度框
 */
public class ProgressDialogUtil {

    public static ProgressDialog show(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
