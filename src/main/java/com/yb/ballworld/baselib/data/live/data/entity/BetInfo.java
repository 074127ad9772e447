package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 竞猜
 */
public class BetInfo {
}
