/*
 * Builds a message dialog with a confirm and a cancel button from values set beforehand through
 * chained setters, each of which returns the dialog itself. The values are read only when the
 * framework calls onCreateDialog, so they must be set before the dialog is shown.
 */
package com.yb.ballworld.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yb.ballworld.common.base.BaseDialogFragment;

/**
 * 提示框：内容、确认和取消按钮
 */
public class PromptDialog extends BaseDialogFragment {
    private String content;
    private String confirmText;
    private String cancelText;
    private OnConfirmListener onConfirmListener;

    public PromptDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PromptDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public PromptDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PromptDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no listener, so it only closes the dialog. Confirm calls the listener, if one
        // is set, and then the dialog closes as alert dialog buttons do.
        return new AlertDialog.Builder(requireContext())
                .setMessage(content)
                .setPositiveButton(confirmText, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
