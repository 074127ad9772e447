package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 关注的正在直播的主播
 */
public class AttentionLivingEntity {
}
