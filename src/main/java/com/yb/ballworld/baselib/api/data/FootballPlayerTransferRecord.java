package com.yb.ballworld.baselib.api.data;

/**
 * A football player's transfer history.
 */
public class FootballPlayerTransferRecord {
}
