/*
 * Passed to ThirdImClient.observeChatRoomOnlineStatus and dropped again by
 * unObserveChatRoomOnlineStatus.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Hears the chat room's online status as the IM service's code.
 */
public interface IChatRoomOnlineStatus {
    void onlineStatus(int code);
}
