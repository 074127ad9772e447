package com.yb.ballworld.baselib.data.live.data.itemdata;

/**
 * 我的喇叭
 */
public class HornData {
}
