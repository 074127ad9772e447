package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for the JMessage client. The idle service takes each message at once: it numbers it,
 * stamps the time and answers code 0 to the message's send callback.
 */
public class JMessageClient {

    private static long lastServerId;

    public static synchronized void sendMessage(Message message) {
        message.sent(++lastServerId, "", System.currentTimeMillis(), 0, "");
    }
}
