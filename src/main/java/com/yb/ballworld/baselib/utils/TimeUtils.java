/*
 * Formats the current date or a millisecond timestamp in the device's default time zone, with a
 * new SimpleDateFormat per call so no formatter is shared between threads.
 */
package com.yb.ballworld.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * Today's date, "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** The time of day of a millisecond time, as HH:mm. */
    public static String formatTime(long time) {
        // Only hour and minute are kept: 0 ms prints the epoch's local time, e.g. "08:00" in
        // UTC+8.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
