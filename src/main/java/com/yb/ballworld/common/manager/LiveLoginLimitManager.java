/*
 * Lowers a signed-out viewer to SD after a fixed time by posting a delayed task on the main
 * looper, and restores ORIGINAL after login if that switch happened. startLimit restarts the
 * countdown, setCanPlay(false) or stop cancels it, and release also drops the listener.
 */
package com.yb.ballworld.common.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.yb.ballworld.common.data.bean.LiveVideo;

/**
 * 未登录观看限制：未登录观众看满限时后，清晰度降为标清，登录后恢复原画质
 */
public class LiveLoginLimitManager {
    /** 未登录可看原画质的时长 */
    private static final long LIMIT_MILLIS = 3 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LiveVideo.OnDefinitionChangeListener definitionChangeListener;
    private boolean canPlay = true;
    private boolean limited;

    /**
     * Checked when the timer fires, so a login or a stopped player in the meantime leaves the
     * definition alone. limited records that SD was forced.
     */
    private final Runnable limit = () -> {
        if (canPlay && !LoginManager.isLogin() && definitionChangeListener != null) {
            limited = true;
            definitionChangeListener.onChange(BaseLiveVideoManager.SD, 0);
        }
    };

    public LiveLoginLimitManager(Activity activity, FragmentManager fragmentManager) {
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener listener) {
        this.definitionChangeListener = listener;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
        if (!canPlay) {
            stop();
        }
    }

    public void startLimit() {
        handler.removeCallbacks(limit);
        handler.postDelayed(limit, LIMIT_MILLIS);
    }

    public void stop() {
        handler.removeCallbacks(limit);
    }

    public void release() {
        stop();
        definitionChangeListener = null;
    }

    /** 登录后取消限制；被限制过的恢复原画质 */
    public void onLoginSuccess(boolean restore) {
        stop();
        // Only a forced SD is undone, and only when the caller passes restore. Clearing limited
        // keeps a second login call from switching again.
        if (restore && limited && definitionChangeListener != null) {
            limited = false;
            definitionChangeListener.onChange(BaseLiveVideoManager.ORIGINAL, 0);
        }
    }
}
