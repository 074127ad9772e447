/*
 * Wraps one GeeCaptcha made for the given activity: startVerify runs a check and turns its result
 * into one listener call, onConfigurationChanged passes layout changes through, and destroy ends
 * it.
 */
package com.yb.ballworld.gee;

import android.app.Activity;
import android.content.res.Configuration;

import com.geetest.captcha.GeeCaptcha;

/**
 * 极验 4 人机验证：验证通过后回调 GeeListener.onSuccess，未通过时回调 onFailed。
 */
public class Gee4Utils {

    private final GeeCaptcha captcha;
    private GeeListener listener;

    public Gee4Utils(Activity activity, GeeListener listener) {
        this.captcha = new GeeCaptcha(activity);
        this.listener = listener;
    }

    /**
     * 开始人机验证
     */
    public void startVerify() {
        captcha.verify((passed, code, msg) -> {
            // destroy clears the listener first, so a result that arrives after it is dropped
            // instead of reaching a finished screen.
            if (listener == null) {
                return;
            }
            if (passed) {
                listener.onSuccess();
            } else {
                // The captcha's own code and message are passed on unchanged for the caller to
                // show or log.
                listener.onFailed(code, msg);
            }
        });
    }

    /**
     * 屏幕方向等变化时调整验证窗口
     */
    public void onConfigurationChanged(Configuration newConfig) {
        captcha.configurationChanged(newConfig);
    }

    public void destroy() {
        listener = null;
        captcha.destroy();
    }

    public interface GeeListener {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
