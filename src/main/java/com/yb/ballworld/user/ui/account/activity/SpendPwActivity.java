/*
 * Collects a six-character password and an SMS code. It asks the purse view model to send the code
 * and to set the password, and reacts to the two results it observes. The code goes to the phone
 * and area code held by LoginManager, and the password passes through StringParser.encode before
 * leaving the screen. A successful set closes the screen; a failure only shows the backend
 * message.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.account.activity.vm.WithdrawalConsumerPurseVM;

/**
 * The screen that sets the payment password: a 6-digit password and the SMS code sent to the
 * bound phone; once set, it closes back to the purse.
 */
public class SpendPwActivity extends SystemBarActivity {

    /**
     * Set in initVM and dereferenced in bindEvent and processClick, so it must exist before either
     * runs.
     */
    private WithdrawalConsumerPurseVM viewModel;
    private EditText etPassword;
    private EditText etCode;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SpendPwActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_spend_pw;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(WithdrawalConsumerPurseVM.class);
    }

    @Override
    protected void initView() {
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setCenterTitle(getString(R.string.user_set_pay_pwd));
        // The listener ignores the action, so any title bar action closes the screen.
        titleBar.setListener((view, action, extra) -> finish());
        etPassword = findViewById(R.id.et_spend_pw);
        etCode = findViewById(R.id.et_spend_code);
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.tv_spend_get_code).setOnClickListener(this);
        findViewById(R.id.tv_spend_submit).setOnClickListener(this);
        // Both observers follow this activity's lifecycle. Each LiveDataWrap carries either data
        // or an error, which LiveDataObserver routes to onSuccess or onFailed.
        viewModel.sendCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                showToastMsgShort(getString(R.string.user_verify_code_send_success));
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
        viewModel.setPasswordResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                showToastMsgShort(getString(R.string.user_set_pay_pwd_success));
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
        // Only two views get this click listener, so any click that is not the code button is
        // treated as submit.
        if (view.getId() == R.id.tv_spend_get_code) {
            viewModel.sendVerifyCode(LoginManager.getPhone(), LoginManager.getAreaCode());
        } else if (etPassword.length() != 6) {
            showToastMsgShort(getString(R.string.user_pay_pwd_six_digits));
        } else {
            // The view model receives only the encoded password, never the raw text.
            viewModel.setPayPassword(StringParser.encode(etPassword.getText().toString()), etCode.getText().toString());
        }
    }
}
