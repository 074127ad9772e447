/*
 * Confirmation dialog built from the dialog_common layout. Title and content are fixed at
 * construction and applied in onCreate; the sure text and listener can be set before or after the
 * dialog is shown. Cancel always dismisses before telling the listener, while sure only notifies
 * it, so the listener decides whether to close.
 */
package com.yb.ballworld.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;

/**
 * 通用确认弹窗：标题、内容、取消与确定按钮
 */
public class CommonDialog extends Dialog {

    private final String title;
    private final String content;
    private String sureText;
    private TextView sureView;
    private SureOrCancelListener listener;

    public CommonDialog(Context context, String title, String content) {
        // Defaults to cancelable.
        this(context, title, content, true);
    }

    /**
     * @param cancelable 能否以返回键或点击弹窗外关闭
     */
    public CommonDialog(Context context, String title, String content, boolean cancelable) {
        super(context);
        this.title = title;
        this.content = content;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        TextView titleView = findViewById(R.id.tv_dialog_title);
        titleView.setText(title);
        // An empty or null title hides the title row instead of leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        sureView = findViewById(R.id.tv_dialog_sure);
        // A sureText set before onCreate is applied here, since sureView did not exist yet; later
        // changes go through setSureText.
        if (sureText != null) {
            sureView.setText(sureText);
        }
        // Sure does not dismiss: the listener must call dismiss itself if the dialog should close.
        sureView.setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setSureText(String text) {
        sureText = text;
        if (sureView != null) {
            sureView.setText(text);
        }
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
