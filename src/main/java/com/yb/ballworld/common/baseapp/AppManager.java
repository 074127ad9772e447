/*
 * Process-wide registry of open activities, filled and emptied by SystemBarActivity. appExit
 * finishes each one that is not already finishing and then clears the list; the list is a plain
 * ArrayList used without locking.
 */
package com.yb.ballworld.common.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, to close them all on exit.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every screen added here; the process keeps running whatever isBackground says.
     */
    public void appExit(Context context, boolean isBackground) {
        // finish only schedules destruction, so removeActivity is not called from inside this
        // loop.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
