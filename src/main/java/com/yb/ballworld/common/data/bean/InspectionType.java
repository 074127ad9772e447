package com.yb.ballworld.common.data.bean;

/**
 * Kind of text sent to the content inspection; its name goes out as the inspection code.
 */
public enum InspectionType {
    /** 资讯评论 */
    NEWS_COMMENT,
    /** 社区帖子 */
    COMMUNITY_POST,
    /** 短视频评论 */
    MICROVIDEO_COMMENT
}
