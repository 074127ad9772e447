package com.yb.ballworld.information.ui.home.bean.hot;

/**
 * 热门资讯头部的专题区域
 */
public class SpecialBlocks {
}
