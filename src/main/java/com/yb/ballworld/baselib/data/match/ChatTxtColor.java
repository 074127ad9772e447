package com.yb.ballworld.baselib.data.match;

/**
 * 聊天文字颜色
 */
public class ChatTxtColor {
}
