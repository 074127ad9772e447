package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 最近结束的竞猜
 */
public class BetResultGiftData {
}
