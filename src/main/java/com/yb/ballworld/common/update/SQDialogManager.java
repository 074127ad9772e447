/*
 * show has an empty body, so calling it with any activity does nothing.
 */
package com.yb.ballworld.common.update;

import android.app.Activity;

/**
 * The dialogs queued for the main screen; none is queued, so show does nothing.
 */
public class SQDialogManager {

    public static void show(Activity activity) {
    }
}
