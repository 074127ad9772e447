package com.yb.ballworld.baselib.data.live;

/**
 * 直播间送礼结果
 */
public class GiftPointLive {
}
