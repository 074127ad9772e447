package cn.jpush.android.api;

/**
 * Stand-in for JPush's JPushMessage (the code only passes it on).
 */
public class JPushMessage {
}
