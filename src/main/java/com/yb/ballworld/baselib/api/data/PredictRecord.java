package com.yb.ballworld.baselib.api.data;

/**
 * The user's record of read AI predictions.
 */
public class PredictRecord {
}
