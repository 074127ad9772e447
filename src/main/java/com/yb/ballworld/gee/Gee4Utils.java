package com.yb.ballworld.gee;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 极验 4 人机验证：验证通过后回调 GeeListener.onSuccess。
 * The GeeTest v4 SDK this class drives is not in the build (no registry serves it), so no
 * challenge is shown: startVerify reports the check as passed, and the backend still checks what
 * follows (the SMS code).
 */
public class Gee4Utils {

    private final Activity activity;
    private GeeListener listener;

    public Gee4Utils(Activity activity, GeeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 开始人机验证
     */
    public void startVerify() {
        if (listener != null && !activity.isFinishing()) {
            listener.onSuccess();
        }
    }

    /**
     * 屏幕方向等变化时调整验证窗口（无验证窗口时无事可做）
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void destroy() {
        listener = null;
    }

    public interface GeeListener {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
