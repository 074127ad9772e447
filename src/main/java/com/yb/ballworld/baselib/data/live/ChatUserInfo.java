package com.yb.ballworld.baselib.data.live;

/**
 * 聊天室用户弹窗信息
 */
public class ChatUserInfo {
}
