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
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
