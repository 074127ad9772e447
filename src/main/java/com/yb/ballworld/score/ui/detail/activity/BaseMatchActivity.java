/*
 * Match screens inherit the system-bar setup and a helper that opens, shows and returns the video
 * dialog, so the caller can keep a handle on it.
 */
package com.yb.ballworld.score.ui.detail.activity;

import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.widget.dialog.VideoDialog;

/**
 * Base of the match detail screen.
 */
public abstract class BaseMatchActivity extends SystemBarActivity {

    /**
     * Shows the video dialog playing the URL; its close control dismisses it.
     */
    protected VideoDialog showVideoDialog(String url) {
        VideoDialog dialog = new VideoDialog(this, url);
        BaseMatchActivity$32 listener = new BaseMatchActivity$32();
        // The listener gets the dialog before it is attached, so it holds the dialog from the
        // first click on.
        listener.dialog = dialog;
        dialog.setOnclickListener(listener);
        dialog.show();
        return dialog;
    }
}
