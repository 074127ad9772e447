package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * 主播排行
 */
public class AnchorRankBean {
}
