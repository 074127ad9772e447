package com.yb.ballworld.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;

/**
 * 通用确认框：标题、内容、取消与确定。
 */
public class CommonDialog extends Dialog {

    private final String title;
    private final String content;
    private String sureText;
    private TextView sureView;
    private SureOrCancelListener listener;

    public CommonDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        TextView titleView = findViewById(R.id.tv_common_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_common_dialog_content)).setText(content);
        sureView = findViewById(R.id.tv_common_dialog_sure);
        if (sureText != null) {
            sureView.setText(sureText);
        }
        findViewById(R.id.tv_common_dialog_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
        sureView.setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
        });
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public void setSureText(String text) {
        sureText = text;
        if (sureView != null) {
            sureView.setText(text);
        }
    }

    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }
}
