package com.yb.ballworld.baselib.utils;

/**
 * Lenient conversions of text to numbers.
 */
public class StringParser {

    /** The int the text holds, or 0 when it holds none. */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
