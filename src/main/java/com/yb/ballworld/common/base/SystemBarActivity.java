/*
 * Registers each screen with AppManager for its whole life and runs all setup synchronously inside
 * onCreate, so getIntentData reads extras before the layout is set and every later hook can find
 * views. The status bar is white with dark icons, and the navigation bar colour comes from an
 * overridable hook. Like BaseFragment, it offers placeholder page states, one weakly held loading
 * dialog, toasts and a view-model lookup, here scoped to the activity.
 */
package com.yb.ballworld.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.baseapp.AppManager;
import com.yb.ballworld.common.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * Base of the app's screens: reads the intent, sets the layout and the system bars, then runs
 * initVM, initView, bindEvent and initData in that order. Clicks on views that use the activity
 * as their listener go to processClick. Each open screen is registered with AppManager, which
 * closes them all when the session ends.
 */
public abstract class SystemBarActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any hook runs, so appExit can finish this screen as soon as it exists;
        // onDestroy removes it again.
        AppManager.getInstance().addActivity(this);
        getIntentData();
        // The layout is set before initView and the later hooks, which rely on findView returning
        // views.
        setContentView(getLayoutId());
        initImmersionBar();
        initVM();
        initView();
        bindEvent();
        initData();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    protected void getIntentData() {
    }

    protected abstract void initView();

    protected abstract void bindEvent();

    protected abstract void initData();

    protected abstract void processClick(View view);

    @Override
    public void onClick(View view) {
        processClick(view);
    }

    protected void initImmersionBar() {
        // Dark status icons keep them visible on the white status bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarColor(getNavigationBarColor()).init();
    }

    /**
     * Colour resource of the navigation bar.
     */
    protected int getNavigationBarColor() {
        return R.color.white;
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * Refers to this activity itself, the same object getContext returns.
     */
    protected Context mContext = this;
    private WeakReference<LoadingDialog> loadingDialog;

    /**
     * Creates the screen's view models; runs before initView.
     */
    protected void initVM() {
    }

    public Context getContext() {
        return this;
    }

    public <T extends ViewModel> T getViewModel(Class<T> type) {
        // Scoped to the activity, so the same instance comes back for the same type for as long as
        // the activity's view-model store lives.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                .getInstance(getApplication())).get(type);
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public void showPageLoading() {
        // With no placeholder view, which is the default, the page-state calls do nothing.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void hidePageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    public void showPageEmpty(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(text);
        }
    }

    public void showPageError(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(text);
        }
    }

    public void showDialogLoading() {
        showDialogLoading("");
    }

    public void showDialogLoading(String text) {
        // Any earlier dialog is dismissed first, so at most one is shown.
        hideDialogLoading();
        LoadingDialog dialog = new LoadingDialog().setMessage(text);
        loadingDialog = new WeakReference<>(dialog);
        dialog.showDialog(getSupportFragmentManager());
    }

    public void hideDialogLoading() {
        if (loadingDialog != null && loadingDialog.get() != null) {
            // dismissAllowingStateLoss lets hiding work after the state is saved, where plain
            // dismiss would throw.
            loadingDialog.get().dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }

    public void showToastMsgShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
