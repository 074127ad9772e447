/*
 * A dialog that starts playing a video URL in a DKVideoView as soon as it is created and releases
 * the player when it is dismissed. The close control does not dismiss the dialog by itself: it
 * only calls the listener's onDismiss, so playback keeps running unless that listener dismisses
 * the dialog.
 */
package com.yb.ballworld.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.yb.ballworld.baselib.R;

/**
 * The video dialog of the match screen: its player plays the URL from the start until the dialog
 * is dismissed; its close control asks the listener to dismiss it.
 */
public class VideoDialog extends Dialog {

    private final String url;
    private onOnclickListener listener;

    public VideoDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    public void setOnclickListener(onOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video);
        // Resizing the window after setContentView makes the video span the full screen width.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DKVideoView player = findViewById(R.id.video_player);
        player.setUrl(url);
        player.start();
        // Tying release to dismissal frees the player however the dialog is closed, including by
        // back or by an outside tap.
        setOnDismissListener(d -> player.release());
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
