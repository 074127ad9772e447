package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 直播间推荐
 */
public class LiveDetailRecommendEntity extends LiveDetailEntityV4.RecommendAnchorBean {
}
