// Stand-in for the DKVideoPlayer fork's PlayerLog (com.dueeeke, not served): a debug log.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class PlayerLog {

    private PlayerLog() {
    }

    /** d(message) */
    public static void a(String message) {
        Log.d("DKPlayer", message);
    }
}
