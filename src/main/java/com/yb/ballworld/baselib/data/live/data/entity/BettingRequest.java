package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 投注请求体
 */
public class BettingRequest {
}
