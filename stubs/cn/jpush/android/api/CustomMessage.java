package cn.jpush.android.api;

/**
 * Stand-in for JPush's CustomMessage (the code only passes it on).
 */
public class CustomMessage {
}
