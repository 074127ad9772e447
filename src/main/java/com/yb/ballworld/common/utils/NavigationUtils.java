/*
 * Switches the main screen to a tab by posting on LiveEventBus, and opens login through ARouter.
 */
package com.yb.ballworld.common.utils;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 页面跳转
 */
public class NavigationUtils {

    public enum MainTab {
        MATCH
    }

    /**
     * Shows the main screen's tab (the main screen selects it on MAIN_SELECT_MATCH_TAB).
     */
    public static void toMainTab(MainTab tab) {
        if (tab == MainTab.MATCH) {
            // Only MATCH exists, so every call posts true on the MAIN_SELECT_MATCH_TAB key.
            LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).post(true);
        }
    }

    /**
     * Opens login (ARouter /USER/LoginRegisterActivity); the result comes back with request code
     * 3000.
     */
    public static void toLogin(android.app.Activity activity) {
        // The screen is started for a result, so the calling activity gets onActivityResult with
        // request code 3000.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(activity, 3000);
    }
}
