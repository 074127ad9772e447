package com.yb.ballworld.baselib.entity;

/**
 * 退出登录事件（LiveEventBus "KEY_LogoutEvent"）
 */
public class LogoutEvent {
}
