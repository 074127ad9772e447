package com.yb.ballworld.common.im.jp;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.common.im.iminterface.ISendCallback;

public class JPushImClient {

    private JPushImClient() {
        throw new RuntimeException("Can't new Object");
    }

    /**
     * Sends message through JMessage; the send result reaches callback.
     */
    public static void sendMessage(final Message message, final ISendCallback callback) {
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String s) {
                Logan.debug("IMClient", "sendMessage code:" + code + " msg:" + s);
                if (0 == code) {
                    ISendCallback iSendCallback = callback;
                    if (iSendCallback != null) {
                        iSendCallback.onSuccess(message.getServerMessageId(),
                                message.getFromID(),
                                String.valueOf(message.getServerMessageId()),
                                message.getCreateTime());
                    }
                } else {
                    ISendCallback iSendCallback = callback;
                    if (iSendCallback != null) {
                        iSendCallback.onFail(code);
                    }
                }
            }
        });
        JMessageClient.sendMessage(message);
    }
}
