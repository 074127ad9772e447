package com.netease.nimlib.sdk.chatroom.model;

/**
 * Stand-in for NIM's ChatRoomStatusChangeData (the code only passes it on).
 */
public class ChatRoomStatusChangeData {
}
