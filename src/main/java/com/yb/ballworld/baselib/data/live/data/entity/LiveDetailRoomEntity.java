package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 直播间拉流信息
 */
public class LiveDetailRoomEntity {
}
