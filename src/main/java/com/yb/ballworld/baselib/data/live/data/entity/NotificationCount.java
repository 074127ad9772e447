package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 未读通知数
 */
public class NotificationCount {
}
