/*
 * Template for the main screen: a subclass must supply getLayoutId and initView, and every other
 * hook defaults to doing nothing. Besides the creation sequence, the class offers helpers a
 * subclass calls itself: the two start reports sent through a fresh MainHttpApi, push-bundle
 * handling, a full-screen check, and shortcuts for views and activity-scoped view models.
 * onDestroy takes the activity off AppManager's list.
 */
package com.pelrorex.douqiu.xmsport.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.pelrorex.douqiu.xmsport.httpapi.MainHttpApi;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.common.baseapp.AppManager;
import com.yb.ballworld.common.im.jp.push.JPushJumpUtils;

/**
 * Base of the main screen: runs onBeforeCreate, doBeforeSetcontentView, the layout, initVM,
 * initView, bindEvent, initData and onAfterCreate in that order, and holds the main-thread
 * handler and the start reports.
 */
public abstract class BaseMainActivity extends AppCompatActivity {

    /**
     * Bound to the main looper at construction, so work a subclass posts here runs on the UI
     * thread even when posted from a worker thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate by itself; the return is what keeps the later hooks,
        // onAfterCreate included, from running on a closing screen.
        if (!onBeforeCreate(savedInstanceState)) {
            finish();
            return;
        }
        doBeforeSetcontentView();
        // The layout is set before initVM and initView, and initVM runs before initView, so view
        // setup may use both the inflated views and the view models, and bindEvent may rely on
        // views made in initView.
        setContentView(getLayoutId());
        initVM();
        initView();
        bindEvent();
        initData();
        onAfterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from AppManager before the framework's own teardown runs.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * False ends the screen before its layout is set.
     */
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return true;
    }

    protected void doBeforeSetcontentView() {
    }

    public abstract int getLayoutId();

    protected void initVM() {
    }

    protected abstract void initView();

    protected void bindEvent() {
    }

    protected void initData() {
    }

    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Hook for a timer the screen starts from onCreate; the base starts none.
     */
    protected void startTimer() {
    }

    /**
     * 上报渠道代理码
     */
    protected void upAgentCode() {
        // Sends whatever agent code OpenInstallUtils currently holds; nothing here waits for the
        // response or checks it.
        new MainHttpApi().upAgentCode(OpenInstallUtils.getInstance().getAgent());
    }

    /**
     * 上报应用启动
     */
    protected void upAppStart() {
        // Fire-and-forget: a new MainHttpApi is made per call and its result is not read here.
        new MainHttpApi().postOpenApp();
    }

    /**
     * Opens what a push carried: the bundle a push click put under BaseCommonConstant.j1.
     */
    protected void handlePushBundle(Intent intent) {
        // A null intent or an intent without that bundle ends the method doing nothing; only a
        // present bundle reaches dispatchExtras, with this activity as context.
        Bundle bundle = intent == null ? null : intent.getBundleExtra(BaseCommonConstant.j1);
        if (bundle != null) {
            JPushJumpUtils.dispatchExtras(this, bundle);
        }
    }

    /**
     * The window is in full-screen mode.
     */
    protected boolean isFullScreen() {
        // Masks the window's current flags with FLAG_FULLSCREEN; any nonzero result means the bit
        // is set.
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public void showToastMsgLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public <T extends ViewModel> T getViewModel(Class<T> type) {
        // A ViewModelProvider scoped to this activity hands back the same instance for a type
        // until the activity is finished, so repeated calls share one view model.
        return new ViewModelProvider(this).get(type);
    }

    public Context getContext() {
        return this;
    }
}
