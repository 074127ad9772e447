package com.yb.ballworld.baselib.data.live;

/**
 * A banner or activity entry of a position. Read by Gson.
 */
public class CommonBannerInfo {
}
