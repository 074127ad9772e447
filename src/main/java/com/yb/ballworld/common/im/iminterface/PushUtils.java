/*
 * A single shared instance. subscribeRoom always joins the room through NimClient's instance and
 * passes the callback on unchanged.
 */
package com.yb.ballworld.common.im.iminterface;

import com.yb.ballworld.common.im.nim.NimClient;

/**
 * Subscribes to the push of a room: joins its chat room on the IM client.
 */
public class PushUtils {

    private static final PushUtils INSTANCE = new PushUtils();

    public static PushUtils getInstance() {
        return INSTANCE;
    }

    public void subscribeRoom(String roomId, ICallback callback) {
        NimClient.getInstance().joinChatRoom(roomId, callback);
    }
}
