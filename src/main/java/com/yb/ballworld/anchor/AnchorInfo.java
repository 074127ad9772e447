package com.yb.ballworld.anchor;

/**
 * 主播列表项
 */
public class AnchorInfo {
}
