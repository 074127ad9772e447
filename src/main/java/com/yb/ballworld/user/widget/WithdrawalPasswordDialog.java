/*
 * A dialog with one password field that reports the password as soon as it reaches six characters,
 * plus a forget-password link that reports onCancel. The listener may be set before or after show,
 * since each event checks it for null.
 */
package com.yb.ballworld.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.yb.ballworld.user.R;

/**
 * 提现时输入 6 位支付密码的弹窗；“忘记密码”回调 onCancel
 */
public class WithdrawalPasswordDialog extends Dialog {

    private static final int PASSWORD_LENGTH = 6;

    private EditText etPassword;
    private onSelectListener listener;

    public WithdrawalPasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dialog_withdrawal_password);
        etPassword = findViewById(R.id.et_pay_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs on every edit, so the report fires each time the length
                // lands on exactly 6. Typing the sixth digit fires it, and deleting one digit and
                // retyping it fires it again.
                if (editable.length() == PASSWORD_LENGTH && listener != null) {
                    listener.onInputFinish(editable.toString());
                }
            }
        });
        findViewById(R.id.tv_forget_pay_password).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * Before onCreate the field is still null and nothing happens. Afterwards, emptying it passes
     * length 0 through the watcher, which stays silent.
     */
    public void clearInput() {
        if (etPassword != null) {
            etPassword.setText("");
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public interface onSelectListener {
        /** 输入满 6 位 */
        void onInputFinish(String psw);

        /** 忘记密码 */
        void onCancel();
    }
}
