/*
 * Holds an anchor post's text, images, video and author as public fields that are filled before
 * sending; both ids default to 0.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播发帖内容
 */
public class AnchorPublish {

    public String content;
    public String imgUrl;
    public String postImgLists;
    public String userId;
    public String videoUrl;
    /** 大于 0 时发送 */
    public int replyId;
    /** 大于 0 时发送 */
    public long circleId;
}
