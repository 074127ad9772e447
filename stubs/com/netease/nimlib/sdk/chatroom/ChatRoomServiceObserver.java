package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NIM's chat-room status events: register true adds an observer, false removes it.
 */
public class ChatRoomServiceObserver {

    private static final List<Observer<ChatRoomStatusChangeData>> OBSERVERS = new ArrayList<>();

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        OBSERVERS.remove(observer);
        if (register) {
            OBSERVERS.add(observer);
        }
    }

    static void notifyStatus(ChatRoomStatusChangeData data) {
        // Observers get an empty ChatRoomStatusChangeData; NIM's carries the room id and new
        // status.
        for (Observer<ChatRoomStatusChangeData> observer : new ArrayList<>(OBSERVERS)) {
            observer.onEvent(data);
        }
    }
}
