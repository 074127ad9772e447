package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 关注的主播
 */
public class AttentionEntity {
}
