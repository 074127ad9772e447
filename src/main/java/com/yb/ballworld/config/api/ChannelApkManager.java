/*
 * Holds one shared instance, and check returns at once without using the activity or the main
 * activity class it is given.
 */
package com.yb.ballworld.config.api;

import android.app.Activity;

/**
 * Checks that the installed package is the one of the app's channel before the main screen
 * opens. This build is its channel's only package, so there is nothing to switch to.
 */
public class ChannelApkManager {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this same
     * object.
     */
    private static final ChannelApkManager INSTANCE = new ChannelApkManager();

    public static ChannelApkManager getInstance() {
        return INSTANCE;
    }

    public void check(Activity activity, Class<? extends Activity> mainActivity) {
    }
}
