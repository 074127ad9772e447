package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * 贵宾席
 */
public class AnchorVipSeatList {
}
