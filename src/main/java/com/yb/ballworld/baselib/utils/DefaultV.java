package com.yb.ballworld.baselib.utils;

/**
 * Null-safe defaults for values written to logs and requests.
 */
public class DefaultV {

    /**
     * The text itself, or "" for null.
     */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    public static String nonNull(String value) {
        return safeString(value);
    }
}
