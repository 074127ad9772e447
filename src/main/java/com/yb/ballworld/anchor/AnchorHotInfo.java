package com.yb.ballworld.anchor;

/**
 * 主播热度信息（某场赛事下的主播）
 */
public class AnchorHotInfo {
}
