/*
 * Five public sections, each null until assigned, so a caller must check a section before reading
 * its matches.
 */
package com.yb.ballworld.baselib.data.response;

/**
 * The live-score schedule: its sections of pinned, going, upcoming, finished and unknown matches.
 */
public class MatchScheduleTodayResponse {
    public MathScheduleTodayResponseItem top;
    public MathScheduleTodayResponseItem going;
    public MathScheduleTodayResponseItem uncoming;
    public MathScheduleTodayResponseItem finished;
    public MathScheduleTodayResponseItem unknown;
}
