package com.yb.ballworld.baselib.data.live;

/**
 * 系统公告
 */
public class NoticeBean {
}
