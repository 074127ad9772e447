/*
 * Reads the launch params in getIntentData and again on each re-entry. The page key is fixed
 * before initVM is called, so it is already set when initVM runs. onDestroy frees the providerMap
 * entry stored under that same key.
 */
package com.yb.ballworld.main.liveroom.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.launcher.entity.LiveRoomParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the live room: the params it was opened with (LiveLauncher.KEY_PARAMS), a page key
 * unique to this page, the room's live-state provider registered under that key, and the page's
 * error-retry and long-toast helpers. initVM runs before the layout is set.
 */
public abstract class BaseLiveActivity extends SystemBarActivity {
    /** 各直播页的直播状态提供者，按页面标识 */
    public static final Map<String, WeakReference<ILiveProvider>> providerMap = new HashMap<>();

    protected LiveParams liveParams;
    protected LiveRoomParams roomParams;
    protected String pageKey;
    /** 返回键在此时刻后 600 毫秒内不响应 */
    protected long backBlockTime;
    /** 关闭小窗播放 */
    protected boolean floatWindowDisabled;

    @Override
    protected void getIntentData() {
        readParams(getIntent());
        // A room opened again from its floating player keeps the page key the player floats under.
        pageKey = liveParams.getPageKey() != null ? liveParams.getPageKey() : String.valueOf(System.identityHashCode(this));
        initVM();
    }

    private void readParams(Intent intent) {
        Object params = intent.getSerializableExtra(LiveLauncher.KEY_PARAMS);
        // A missing extra, or one of another type, gives an empty LiveParams, so liveParams is
        // never null after this call and callers can use its getters without a check.
        liveParams = params instanceof LiveParams ? (LiveParams) params : new LiveParams();
    }

    /**
     * Re-entered (FLAG_ACTIVITY_REORDER_TO_FRONT): the room is loaded again, and a back press just
     * after is ignored. Brought back from its floating player (fromType 100) the room stays as it
     * is, and onResume takes the player back.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first, so later getIntent calls see these params and not the
        // ones the activity was first started with.
        setIntent(intent);
        readParams(intent);
        // Taken after the params are read, so the back-press window starts at the moment of
        // re-entry.
        backBlockTime = System.currentTimeMillis();
        if (liveParams.getFromType() != 100) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the entry under this page's key is removed; entries of other rooms stay in the
        // shared map.
        providerMap.remove(pageKey);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        // Does nothing when there is no placeholder view.
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(listener);
        }
    }

    public void showToastMsgLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /** Height of the status bar in pixels. */
    public int getStatusHeight() {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and 0 pixels is returned.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The room's live state, for the pages inside it.
     */
    public interface ILiveProvider {
        boolean canPlay();

        List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();
    }
}
