package com.yb.ballworld.common.base;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: shown on a fragment manager, with a listener told however the
 * dialog is dismissed.
 */
public class BaseDialogFragment extends DialogFragment {
    private OnDismissListener onDismissListener;

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getName());
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
