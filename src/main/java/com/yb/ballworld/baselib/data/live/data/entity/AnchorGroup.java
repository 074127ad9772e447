package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播分组
 */
public class AnchorGroup {
}
