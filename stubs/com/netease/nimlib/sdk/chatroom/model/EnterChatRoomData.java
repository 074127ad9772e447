package com.netease.nimlib.sdk.chatroom.model;

/**
 * Stand-in for NIM's request to enter a chat room.
 */
public class EnterChatRoomData {
    private final String roomId;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
