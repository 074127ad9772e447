/*
 * Formats a Date as yyyy-MM-dd in the default locale and time zone, with a new formatter per call.
 */
package com.yb.ballworld.baselib.utils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DataUtils {

    /**
     * The date as "yyyy-MM-dd".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
