package com.yb.ballworld.baselib.data.live;

/**
 * 通用 banner
 */
public class CommonBannerInfo {
}
