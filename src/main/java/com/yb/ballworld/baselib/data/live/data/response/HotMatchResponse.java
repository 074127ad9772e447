package com.yb.ballworld.baselib.data.live.data.response;

/**
 * 主题房信息
 */
public class HotMatchResponse {
}
