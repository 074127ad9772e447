/*
 * Relays the result of sending an IM message to an ISendCallback. gotResult treats code 0 as
 * success and reports the message's server id twice, as a number and as its string form, along
 * with the sender id and the create time. Any other code is passed to onFail. Both fields must be
 * set before the callback fires. A null callback drops the result.
 */
package com.yb.ballworld.common.im.jp;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.common.im.iminterface.ISendCallback;

class JPushImClient$1 extends BasicCallback {
    ISendCallback callback;
    Message message;

    @Override
    public void gotResult(int code, String s) {
        Logan.debug("IMClient", "sendMessage code:" + code + " msg:" + s);
        if (0 == code) {
            if (this.callback != null) {
                this.callback.onSuccess(this.message.getServerMessageId(),
                        this.message.getFromID(),
                        String.valueOf(this.message.getServerMessageId()),
                        this.message.getCreateTime());
            }
        } else {
            if (this.callback != null) {
                this.callback.onFail(code);
            }
        }
    }
}
