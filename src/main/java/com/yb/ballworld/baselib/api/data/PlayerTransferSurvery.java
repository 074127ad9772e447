package com.yb.ballworld.baselib.api.data;

/**
 * The transfer survey of a team in one year.
 */
public class PlayerTransferSurvery {
}
