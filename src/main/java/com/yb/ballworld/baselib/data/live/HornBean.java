package com.yb.ballworld.baselib.data.live;

/**
 * 喇叭
 */
public class HornBean {
}
