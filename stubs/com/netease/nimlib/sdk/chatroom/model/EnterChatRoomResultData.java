package com.netease.nimlib.sdk.chatroom.model;

/**
 * Stand-in for NIM's EnterChatRoomResultData (the code only passes it on).
 */
public class EnterChatRoomResultData {
}
