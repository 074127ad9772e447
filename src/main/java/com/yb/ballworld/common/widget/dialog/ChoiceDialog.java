/*
 * An AlertDialog showing a message with 确定 and 取消 buttons that call the listener's sure and
 * cancel. The listener is read when a button is pressed, so it may be set after construction; with
 * none set, the buttons only close the dialog.
 */
package com.yb.ballworld.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 确认 / 取消选择框
 */
public class ChoiceDialog extends AlertDialog {
    private SureOrCancelListener listener;

    public ChoiceDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.sure();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }
}
