package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 邀请活动
 */
public class LiveActivitiesInvite {
}
