package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for NIM's chat-room service. The idle service lets the app into any room, takes each
 * message for a room it has entered (any other is refused with 403), and has no enter errors to
 * report; entering and leaving reach the status observers.
 */
public class ChatRoomService {

    private final Set<String> entered = new HashSet<>();

    /**
     * The retry count is ignored, and entry never reaches NIM's server.
     */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        entered.add(data.getRoomId());
        ChatRoomServiceObserver.notifyStatus(new ChatRoomStatusChangeData());
        return new AbortableFuture<>(new EnterChatRoomResultData(), 0);
    }

    public void exitChatRoom(String roomId) {
        entered.remove(roomId);
        ChatRoomServiceObserver.notifyStatus(new ChatRoomStatusChangeData());
    }

    public int getEnterErrorCode(String roomId) {
        return 0;
    }

    public AbortableFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return new AbortableFuture<>(null, entered.contains(message.getSessionId()) ? 0 : 403);
    }
}
