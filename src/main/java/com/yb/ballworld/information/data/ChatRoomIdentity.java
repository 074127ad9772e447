package com.yb.ballworld.information.data;

/**
 * 聊天室用户权限
 */
public class ChatRoomIdentity {
}
