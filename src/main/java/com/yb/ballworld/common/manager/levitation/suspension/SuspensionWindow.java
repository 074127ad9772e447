/*
 * Keeps, on one shared instance, the application context set by init and the activity last passed
 * to bindActivity. isInitialized reports only whether init has run.
 */
package com.yb.ballworld.common.manager.levitation.suspension;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Floating window: set up once the app may draw over other apps, bound to the screen hosting it.
 */
public class SuspensionWindow {

    private static final SuspensionWindow INSTANCE = new SuspensionWindow();

    /**
     * This is the application context, not the caller's, so keeping it in a static singleton does
     * not hold an activity in memory.
     */
    private Context context;
    private Activity activity;

    public static SuspensionWindow getInstance() {
        return INSTANCE;
    }

    /**
     * The app may draw over other apps.
     */
    public static boolean hasPermission(Context context) {
        // Below Android 6.0 the overlay permission is granted at install, so the check passes
        // without asking Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }
}
