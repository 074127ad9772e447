package com.yb.ballworld.baselib.data.event;

/**
 * 红包雨状态事件（LiveEventBus "KEY_MatchBGEvent1"）
 */
public class MatchBGEvent1 {
}
