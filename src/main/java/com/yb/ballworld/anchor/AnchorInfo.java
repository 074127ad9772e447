/*
 * Read-only holder for one anchor list item: three string fields with getters and no setters or
 * constructor arguments.
 */
package com.yb.ballworld.anchor;

/**
 * 主播列表项
 */
public class AnchorInfo {
    private String anchorId;
    private String nickname;
    /** "1": 直播中 */
    private String liveStatus;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLiveStatus() {
        return liveStatus;
    }
}
