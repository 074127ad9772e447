package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 竞猜余额
 */
public class BetBalance {
}
