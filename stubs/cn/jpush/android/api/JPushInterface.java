package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JPush client's JPushInterface. No push service is reached: init registers at
 * once under a local id and broadcasts it as the service's registration would; an opened
 * notification is accepted and forgotten.
 */
public class JPushInterface {

    private static String registrationId = "";

    /**
     * Ignores the flag; JPush itself switches its debug logging on or off with it.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = Long.toHexString(System.nanoTime());
        }
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
        context.sendBroadcast(intent);
    }

    /** "" until init has registered. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }
}
