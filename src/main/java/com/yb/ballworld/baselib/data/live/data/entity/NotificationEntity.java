package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 通知列表
 */
public class NotificationEntity {
}
