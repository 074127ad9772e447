/*
 * Every read and write goes to the private sp_common preferences file, fetched from the app
 * context on each call. Reads take a default for keys that are missing. Writes use apply, so they
 * reach disk in the background but are visible to reads at once. Several methods are other names
 * for the same call.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * The app's shared key-value store (one private preferences file).
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_common";

    private static SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string rather than null.
        return sp().getString(key, "");
    }

    public static String loadString(String key) {
        return getString(key);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * A key stored with another type makes SharedPreferences throw ClassCastException instead of
     * returning the default.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static String getStringWithDefault(String key, String defValue) {
        return getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /** A flag stored as true. */
    public static boolean isFlagSet(String key) {
        // A missing key counts as not set.
        return getBoolean(key, false);
    }
}
