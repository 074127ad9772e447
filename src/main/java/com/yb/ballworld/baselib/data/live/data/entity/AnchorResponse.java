package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播列表结果
 */
public class AnchorResponse {
}
