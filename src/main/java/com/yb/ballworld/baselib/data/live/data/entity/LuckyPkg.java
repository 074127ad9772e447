package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 红包
 */
public class LuckyPkg {
}
