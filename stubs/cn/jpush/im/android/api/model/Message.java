package cn.jpush.im.android.api.model;

/**
 * Stand-in for a JMessage message: the ids and time the service gives it once it is sent. Nothing
 * sends one here, so they keep their defaults.
 */
public class Message {
    private long serverMessageId;
    private String fromID;
    private long createTime;

    public long getServerMessageId() {
        return serverMessageId;
    }

    public String getFromID() {
        return fromID;
    }

    public long getCreateTime() {
        return createTime;
    }
}
