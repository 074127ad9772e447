/*
 * ThirdImClient.sendChatRoomTextMessage reports the outcome of each chat room text message through
 * this.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Result of sending an IM message: the server's message id, the sender, the message id as text
 * and the creation time, or the failure code.
 */
public interface ISendCallback {
    void onSuccess(long serverMsgId, String fromId, String msgId, long createTime);

    void onFail(int code);
}
