/*
 * Packs an activity result's request code, result code and Intent into an immutable event.
 */
package com.yb.ballworld.baselib.data.event;

import android.content.Intent;

/**
 * An activity result, re-broadcast by the main screen (LiveEventBus "KEY_ON_ACTIVITY_RESULT_EVENT").
 */
public class OnActivityResultEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        // data is stored unchecked; Android passes null here when no intent came back.
        this.data = data;
    }
}
