/*
 * Turns null into a default: the String variants all route to safeString and the List variants to
 * list, so changing either one changes every alias.
 */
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

    public static String stringValue(String value) {
        return safeString(value);
    }

    /**
     * The list itself, or an empty list for null.
     */
    public static <T> java.util.List<T> list(java.util.List<T> list) {
        // A new ArrayList is made on each null call, so adding to it never touches a shared
        // instance; a non-null list comes back as the same object.
        return list == null ? new java.util.ArrayList<>() : list;
    }

    /**
     * The text itself, or "" for null.
     */
    public static String orEmpty(String value) {
        return safeString(value);
    }

    public static <T> java.util.List<T> orEmpty(java.util.List<T> list) {
        return list(list);
    }
}
