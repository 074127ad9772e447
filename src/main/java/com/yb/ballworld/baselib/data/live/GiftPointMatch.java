package com.yb.ballworld.baselib.data.live;

/**
 * 赛事送礼结果
 */
public class GiftPointMatch {
}
