package com.yb.ballworld.baselib.data.live.data;

/**
 * 相关视频
 */
public class LiveAboutVideo {
}
