package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * Stand-in for NIM's chat-room service. The idle service lets the app into any room, takes each
 * message, and has no enter errors to report; entering and leaving reach the status observers.
 */
public class ChatRoomService {

    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        ChatRoomServiceObserver.notifyStatus(new ChatRoomStatusChangeData());
        return new AbortableFuture<>(new EnterChatRoomResultData(), 0);
    }

    public void exitChatRoom(String roomId) {
        ChatRoomServiceObserver.notifyStatus(new ChatRoomStatusChangeData());
    }

    public int getEnterErrorCode(String roomId) {
        return 0;
    }

    public AbortableFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return new AbortableFuture<>(null, 0);
    }
}
