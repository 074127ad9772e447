/*
 * Static checks against two status code constants: isPenalties ignores the sport, while isOverTime
 * also needs sport type 1.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * Match status codes that change how a score row is shown.
 */
public class ConstantStatusCode {
    /** Football: extra time, and the penalty shoot-out. */
    public static final int FOOTBALL_OVERTIME = 5;
    public static final int FOOTBALL_PENALTIES = 7;

    public static boolean isPenalties(int statusCode) {
        return statusCode == FOOTBALL_PENALTIES;
    }

    /** Only football (sport 1) has an extra-time status here. */
    public static boolean isOverTime(int sportType, int statusCode) {
        // For example, isOverTime(1, 5) is true and isOverTime(2, 5) is false, even though the
        // code is the same.
        return sportType == 1 && statusCode == FOOTBALL_OVERTIME;
    }
}
