package com.yb.ballworld.baselib.api.data;

/**
 * A team's player transfers of one year.
 */
public class PlayerTransfer {
}
