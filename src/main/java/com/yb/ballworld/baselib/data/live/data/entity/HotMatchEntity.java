package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 直播间赛事
 */
public class HotMatchEntity {
}
