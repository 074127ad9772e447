package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 直播间基础信息
 */
public class LiveDetailBasicEntity {

    /** 直播类型（运动类型） */
    private int liveType;

    public int getLiveType() {
        return liveType;
    }
}
