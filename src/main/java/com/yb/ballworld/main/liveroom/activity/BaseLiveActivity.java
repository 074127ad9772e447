package com.yb.ballworld.main.liveroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.dialog.LoadingDialog;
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
 * loading, error and toast helpers. initVM runs before the layout is set.
 */
public abstract class BaseLiveActivity extends SystemBarActivity {
    /** 各直播页的直播状态提供者，按页面标识 */
    public static final Map<String, WeakReference<ILiveProvider>> providerMap = new HashMap<>();

    protected Context mContext;
    protected LiveParams liveParams;
    protected LiveRoomParams roomParams;
    protected String pageKey;
    /** 返回键在此时刻后 600 毫秒内不响应 */
    protected long backBlockTime;
    /** 关闭小窗播放 */
    protected boolean floatWindowDisabled;
    private LoadingDialog loadingDialog;

    @Override
    protected void getIntentData() {
        mContext = this;
        readParams(getIntent());
        pageKey = String.valueOf(System.identityHashCode(this));
        initVM();
    }

    private void readParams(Intent intent) {
        Object params = intent.getSerializableExtra(LiveLauncher.KEY_PARAMS);
        liveParams = params instanceof LiveParams ? (LiveParams) params : new LiveParams();
    }

    public void initVM() {
    }

    /**
     * Re-entered (FLAG_ACTIVITY_REORDER_TO_FRONT): the room is loaded again, and a back press just
     * after is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readParams(intent);
        backBlockTime = System.currentTimeMillis();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        providerMap.remove(pageKey);
    }

    public Context getContext() {
        return this;
    }

    public <T extends ViewModel> T getViewModel(Class<T> type) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                .getInstance(getApplication())).get(type);
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public void showPageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void hidePageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    public void showPageError(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(text);
        }
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(listener);
        }
    }

    public void showDialogLoading() {
        hideDialogLoading();
        loadingDialog = new LoadingDialog();
        loadingDialog.showDialog(getSupportFragmentManager());
    }

    public void hideDialogLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }

    public void showToastMsgShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastMsgLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /** Height of the status bar in pixels. */
    public int getStatusHeight() {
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
