package com.yb.ballworld.baselib.utils;

/**
 * Parses numbers from text without throwing.
 */
public class StringParser {

    /**
     * The text as an int; 0 for null or text that is no int.
     */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
