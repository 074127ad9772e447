package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 热门主播
 */
public class AnchorHot {
}
