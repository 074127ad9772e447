package com.facebook.stetho.common;

import android.util.Log;

/**
 * Stand-in for Stetho's log helper (not served): writes to the Android log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
