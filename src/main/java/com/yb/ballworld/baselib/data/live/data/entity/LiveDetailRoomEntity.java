/*
 * Holds a room's stream data as read-only strings; liveStatus is what LiveDetailEntityV4 checks to
 * decide whether the stream can play and whether the pull part failed.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 直播间拉流信息
 */
public class LiveDetailRoomEntity {

    /** 拉流地址：清晰度名到地址的 JSON，或一个地址 */
    private String playAddr;
    private String vid;
    private String hasHighVideo;
    private String isHide;
    private String animUrl;
    private String liveStatus;

    public String getPlayAddr() {
        return playAddr;
    }

    public String getVid() {
        return vid;
    }

    public String getHasHighVideo() {
        return hasHighVideo;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getLiveStatus() {
        return liveStatus;
    }
}
