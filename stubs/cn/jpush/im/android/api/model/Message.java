package cn.jpush.im.android.api.model;

import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for a JMessage message: its ids and time, given when the service takes it, and the
 * callback that hears the send result.
 */
public class Message {
    private long serverMessageId;
    private String fromID;
    private long createTime;
    private BasicCallback onSendCompleteCallback;

    public long getServerMessageId() {
        return serverMessageId;
    }

    public String getFromID() {
        return fromID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }

    /** The service's answer to a send. */
    public void sent(long serverMessageId, String fromID, long createTime, int code, String msg) {
        this.serverMessageId = serverMessageId;
        this.fromID = fromID;
        this.createTime = createTime;
        if (onSendCompleteCallback != null) {
            onSendCompleteCallback.gotResult(code, msg);
        }
    }
}
