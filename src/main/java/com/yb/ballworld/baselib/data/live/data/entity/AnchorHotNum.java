package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播开播记录热度
 */
public class AnchorHotNum {
}
