/*
 * Rewrites a handicap string as split-line text using exact BigDecimal arithmetic; convert simply
 * forwards to transform.
 */
package com.yb.ballworld.score.utils;

import java.math.BigDecimal;

/**
 * Asian-handicap (亚盘) values: a quarter line such as "0.25" is shown as the two half lines it
 * splits into, "0/0.5" ("-1.25" gives "-1/1.5"). Other values, and text that is no number, stay
 * as they are.
 */
public class YaPanTransformation {

    public static String transform(String value) {
        BigDecimal number;
        try {
            number = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return value;
        }
        BigDecimal abs = number.abs();
        BigDecimal quarter = new BigDecimal("0.25");
        // The remainder of abs modulo 0.5 equals 0.25 only for lines ending in .25 or .75. So 1.75
        // gives "1.5/2", while 0.5 and 1 are returned unchanged.
        if (abs.remainder(new BigDecimal("0.5")).compareTo(quarter) != 0) {
            return value;
        }
        String sign = number.signum() < 0 ? "-" : "";
        return sign + plain(abs.subtract(quarter)) + "/" + plain(abs.add(quarter));
    }

    public static String convert(String value) {
        return transform(value);
    }

    private static String plain(BigDecimal number) {
        // Removes trailing zeros, so 1.50 prints as "1.5" and 0.00 prints as "0".
        return number.stripTrailingZeros().toPlainString();
    }
}
