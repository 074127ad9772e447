package com.yb.ballworld.baselib.api.data;

/**
 * The rounds of a season's schedule.
 */
public class RoundInfoResponse {
}
