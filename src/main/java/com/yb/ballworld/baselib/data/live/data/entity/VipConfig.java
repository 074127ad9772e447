package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 贵族配置
 */
public class VipConfig {
}
