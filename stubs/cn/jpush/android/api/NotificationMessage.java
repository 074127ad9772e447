package cn.jpush.android.api;

/**
 * Stand-in for JPush's NotificationMessage (the code only passes it on).
 */
public class NotificationMessage {
}
