package com.yb.ballworld.baselib.api.data;

/**
 * The AI prediction of a match.
 */
public class PredictMatchBean {
}
