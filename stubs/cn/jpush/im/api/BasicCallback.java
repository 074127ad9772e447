package cn.jpush.im.api;

/**
 * Stand-in for JMessage's result callback: code 0 is success.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int code, String msg);
}
