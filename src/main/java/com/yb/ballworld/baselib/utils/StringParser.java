/*
 * Converts text to numbers without throwing: each parser trims first and maps any failure,
 * including null text, to zero, so a real zero and bad input look the same. encode turns text into
 * a lower-case hex MD5 digest.
 */
package com.yb.ballworld.baselib.utils;

/**
 * Lenient conversions of text to numbers.
 */
public class StringParser {

    /** The int the text holds, or 0 when it holds none. */
    public static int toInt(String text) {
        try {
            // trim lets " 42 " give 42; null text throws NullPointerException inside the try and
            // so gives 0; an overflow such as "3000000000" also gives 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The double the text holds, or 0 when it holds none. */
    public static double toDouble(String text) {
        try {
            // "1e3" gives 1000.0, while "abc" or null gives 0.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The text as it is sent and stored for a password: its MD5 digest in lower-case hex. */
    public static String encode(String text) {
        try {
            // The digest of the UTF-8 bytes is always 16 bytes, so the result is 32 hex
            // characters; null text is not caught here.
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte into 0–255, so -1 prints as "ff"; %02x pads 10 to
                // "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return text;
        }
    }

    /** The float the text holds, or 0 when it holds none. */
    public static float toFloat(String text) {
        try {
            // "1.5" gives 1.5f; a value beyond float range such as "1e40" parses to Infinity
            // instead of failing.
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /** The long the text holds, or 0 when it holds none. */
    public static long toLong(String text) {
        try {
            // "12.0" and "12L" are not valid longs and give 0.
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
