package com.netease.nimlib.sdk.chatroom.model;

import java.util.UUID;

/**
 * Stand-in for a NIM chat-room message: its room, and a local id and time from when it was made.
 */
public class ChatRoomMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis();
    private final String roomId;

    /**
     * The text is dropped; NIM's message keeps it as its content.
     */
    public ChatRoomMessage(String roomId, String content) {
        this.roomId = roomId;
    }

    public String getSessionId() {
        return roomId;
    }

    public String getUuid() {
        return uuid;
    }

    public long getServerId() {
        return 0;
    }

    public String getFromAccount() {
        return "";
    }

    public long getTime() {
        return time;
    }
}
