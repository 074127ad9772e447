package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播分组数据
 */
public class Anchor {
}
