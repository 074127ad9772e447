/*
 * Static helper the live room uses to open login; it only forwards the given activity to
 * NavigationUtils.toLogin.
 */
package com.yb.ballworld.main.liveroom.activity;

import android.app.Activity;

import com.yb.ballworld.common.utils.NavigationUtils;

/**
 * 直播间跳转
 */
public class LiveDetailsHelper {

    /**
     * Opens login from the live room, as NavigationUtils.toLogin does.
     */
    public static void toLogin(Activity activity) {
        NavigationUtils.toLogin(activity);
    }
}
