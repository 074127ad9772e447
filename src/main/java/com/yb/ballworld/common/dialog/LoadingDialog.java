package com.yb.ballworld.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;

/**
 * A small dialog with a spinner, an icon and a message, shown while work runs.
 */
public class LoadingDialog extends Dialog {

    private final String message;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        progressBar = findViewById(R.id.pb_loading);
        iconView = findViewById(R.id.iv_loading_icon);
        messageView = findViewById(R.id.tv_loading_message);
        messageView.setText(message);
    }

    /** Stops the spinner so that the icon can show the outcome. */
    public void stopLoading() {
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
