package com.yb.ballworld.baselib.data;

/**
 * 礼物
 */
public class Gift {
}
