package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播详情
 */
public class AnchorDetailEntity {
}
