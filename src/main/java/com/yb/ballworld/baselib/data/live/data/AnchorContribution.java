package com.yb.ballworld.baselib.data.live.data;

/**
 * 主播贡献榜
 */
public class AnchorContribution {
}
