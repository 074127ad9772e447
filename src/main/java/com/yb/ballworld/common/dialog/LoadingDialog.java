/*
 * DialogFragment that inflates dialog_loading with a message and an optional icon. setMessage and
 * setIconRes are chained before showing and only read in onCreateView, so later calls do not
 * change a visible dialog; stopLoading, getIconView and getMessageView work on the views and so
 * are valid only after the view is created.
 */
package com.yb.ballworld.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yb.ballworld.baselib.R;

/**
 * A small dialog with a spinner, an icon and a message, shown while work runs.
 */
public class LoadingDialog extends DialogFragment {

    /**
     * Starts empty rather than null so onCreateView has text to set even when setMessage was never
     * called.
     */
    private String message = "";
    private int iconRes;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageView;

    public LoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /** The icon shown once loading stops; 0 for none. */
    public LoadingDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public void setTouchCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** Shows the dialog unless it is already shown. */
    public void showDialog(FragmentManager manager) {
        // Skips show while the fragment is already added, so repeated calls do not stack dialogs.
        if (!isAdded()) {
            show(manager, "LoadingDialog");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        progressBar = view.findViewById(R.id.pb_loading);
        iconView = view.findViewById(R.id.iv_loading_icon);
        messageView = view.findViewById(R.id.tv_loading_message);
        messageView.setText(message);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        return view;
    }

    /** Stops the spinner so that the icon can show the outcome. */
    public void stopLoading() {
        // Throws NullPointerException if called before onCreateView has run, since the views are
        // still null.
        progressBar.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getMessageView() {
        return messageView;
    }
}
