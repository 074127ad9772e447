/*
 * Writes values of any simple type to the app's default preferences file, choosing the typed
 * putter by the value's runtime class.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * The app's default preferences file (the Android settings store), for values of any simple type.
 */
public class AndroidSpUtils {

    private static SharedPreferences sp() {
        Context context = AppContext.getContext();
        // The file is named package name plus _preferences, the same file
        // PreferenceManager.getDefaultSharedPreferences opens, so code that reads the default
        // preferences sees these values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean, Integer, Long, Float or (as text) any other value.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type is stored as text: a Double 1.5 becomes "1.5", and a null value
            // becomes the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while the new value is visible to reads at once.
        editor.apply();
    }
}
