package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 投注记录
 */
public class BettingInfo {
}
