package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 在线观众
 */
public class Audience {
}
