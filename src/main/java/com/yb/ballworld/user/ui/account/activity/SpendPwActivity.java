package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.user.R;

/**
 * The screen that sets the payment password. Callers only start it; it shows a title bar
 * only.
 */
public class SpendPwActivity extends SystemBarActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SpendPwActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_title_only;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
    }
}
