package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播私聊开关
 */
public class PrivateChateSwitchEntity {
}
