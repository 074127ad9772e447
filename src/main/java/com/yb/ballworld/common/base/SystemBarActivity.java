package com.yb.ballworld.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.baselib.R;

/**
 * Base of the app's screens: reads the intent, sets the layout and the system bars, then runs
 * initView, bindEvent and initData in that order. Clicks on views that use the activity as their
 * listener go to processClick.
 */
public abstract class SystemBarActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        setContentView(getLayoutId());
        initImmersionBar();
        initView();
        bindEvent();
        initData();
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
}
