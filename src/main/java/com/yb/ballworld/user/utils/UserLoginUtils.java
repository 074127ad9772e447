/*
 * Runs the get-code button count-down from one app-wide instance, which Companion.getInstance
 * creates lazily under a lock. Because that instance holds a single timer, only one count-down
 * runs at a time in the whole app.
 */
package com.yb.ballworld.user.utils;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.yb.ballworld.user.R;

/**
 * 登录、验证码相关：获取验证码按钮的倒计时
 */
public class UserLoginUtils {

    public static final Companion Companion = new Companion();

    /** 验证码倒计时（毫秒） */
    private static final long CODE_COUNT_DOWN = 60_000;

    private static UserLoginUtils instance;
    private CountDownTimer codeTimer;

    /**
     * 验证码按钮倒计时 60 秒：按钮显示剩余秒数，结束后恢复为“获取验证码”并调用 onFinish。
     *
     * @param keepEnabled 倒计时期间按钮是否仍可点击
     */
    public void startCodeCountDown(TextView codeView, Runnable onFinish, Resources resources, boolean keepEnabled) {
        // Starting again cancels the running timer first, so two count-downs never write to the
        // button at once.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeView.setEnabled(keepEnabled);
        codeTimer = new CountDownTimer(CODE_COUNT_DOWN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps whole seconds counting down from 60: 59,400 ms left shows 60,
                // and 1,200 ms left shows 2.
                codeView.setText(resources.getString(R.string.user_code_count_down, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                codeView.setEnabled(true);
                codeView.setText(resources.getString(R.string.user_get_verify_code));
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        }.start();
    }

    public static final class Companion {

        private Companion() {
        }

        public synchronized UserLoginUtils getInstance() {
            if (instance == null) {
                instance = new UserLoginUtils();
            }
            return instance;
        }
    }
}
