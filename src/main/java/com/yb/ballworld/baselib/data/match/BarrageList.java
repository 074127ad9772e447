package com.yb.ballworld.baselib.data.match;

/**
 * 弹幕颜色
 */
public class BarrageList {
}
