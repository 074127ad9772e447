/*
 * Uses the application context and intent flags to bring an activity back to the top.
 */
package com.yb.ballworld.baselib.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Activity stack helpers.
 */
public class ActivityHelper {

    /**
     * Closes the activities above the running one of the given class, which then gets the
     * intent through onNewIntent.
     */
    public static void finishActivitiesAbove(Class<? extends Activity> activity) {
        Intent intent = new Intent(AppUtils.getContext(), activity);
        // NEW_TASK is needed when starting from a non-activity context; CLEAR_TOP closes the ones
        // above, and SINGLE_TOP reuses the instance instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AppUtils.getContext().startActivity(intent);
    }
}
