/*
 * Parses date text to milliseconds and formats milliseconds or Dates back to text, in the device's
 * default locale and time zone.
 */
package com.yb.ballworld.common.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class TimeUtil {

    /**
     * Milliseconds of a date text in the given pattern; 0 when it can't be read.
     */
    public static long parseTime(String pattern, String time) {
        try {
            // A new SimpleDateFormat is made on each call because instances are not thread-safe.
            // Null or malformed text throws and returns 0, which is also the value for the epoch
            // itself.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" date text; 0 when it can't be read.
     */
    public static long parseDateTime(String time) {
        return parseTime("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * The time (milliseconds) as text in the given pattern.
     */
    public static String formatTime(long time, String pattern) {
        // The default time zone applies, so the same milliseconds give different text on devices
        // set to other zones.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(time));
    }

    /** 日期时间格式 */
    public static final String DATETIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The date as text in the given pattern.
     */
    public static String formatDate(java.util.Date date, String pattern) {
        return formatTime(date.getTime(), pattern);
    }
}
