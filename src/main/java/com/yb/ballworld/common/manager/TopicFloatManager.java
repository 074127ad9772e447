/*
 * Tracks the entry's state only in the showing flag. show and hide each set that flag, so the last
 * call wins.
 */
package com.yb.ballworld.common.manager;

import android.app.Activity;

/**
 * The floating topic entry of a screen: shown on some main tabs, hidden on others.
 */
public class TopicFloatManager {

    private final Activity activity;
    private boolean showing;

    public TopicFloatManager(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        showing = true;
    }

    public void hide() {
        showing = false;
    }
}
