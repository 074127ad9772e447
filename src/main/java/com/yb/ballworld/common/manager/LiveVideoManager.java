package com.yb.ballworld.common.manager;

/**
 * 真人主播的拉流地址
 */
public class LiveVideoManager extends BaseLiveVideoManager {
}
