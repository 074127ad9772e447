package com.yb.ballworld.common.update;

import android.app.Activity;

/**
 * 首页弹窗: the dialogs queued for the main screen; none is queued in this build.
 */
public class SQDialogManager {

    public static void show(Activity activity) {
    }
}
