package com.yb.ballworld.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.yb.ballworld.baselib.R;

/**
 * The video dialog of the match screen; its close control asks the listener to dismiss it.
 */
public class VideoDialog extends Dialog {

    private onOnclickListener listener;

    public VideoDialog(Context context) {
        super(context);
    }

    public void setOnclickListener(onOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video);
        findViewById(R.id.iv_video_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public interface onOnclickListener {
        void onDismiss();
    }
}
