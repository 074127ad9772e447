package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 热门搜索
 */
public class LiveSearchPopular {
}
