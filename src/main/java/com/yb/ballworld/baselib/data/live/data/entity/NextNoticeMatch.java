package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 下一场预告赛事
 */
public class NextNoticeMatch {
}
