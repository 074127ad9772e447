/*
 * One static statType shared by the whole process; setStatType overwrites it without any check.
 */
package com.yb.ballworld.baselib.api;

/**
 * Request parameters of the data library remembered between requests.
 */
public class MatchDataParamsUtils {

    /** The statistics type of the last data-statistics request that returned data. */
    private static int statType;

    public static void setStatType(int type) {
        statType = type;
    }
}
