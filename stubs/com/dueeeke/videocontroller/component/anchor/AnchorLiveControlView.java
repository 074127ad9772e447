// Stand-in for the DKVideoPlayer fork's AnchorLiveControlView (com.dueeeke, not served): the bottom bar of the live video: hot count, definition, emoji and keyboard buttons, full screen.
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dueeeke.videocontroller.FullScreenListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class AnchorLiveControlView extends FrameLayout implements IControlComponent {
    private final TextView followCountView;
    private final FrameLayout resolutionFl;
    private final ImageView emojiButton;
    private final ImageView keyboardButton;
    private final ImageView fullScreenButton;
    /**
     * The setter stores this listener, but nothing in this stub ever calls it, so entering or
     * leaving full screen is not reported to it.
     */
    private FullScreenListener fullScreenListener;
    /**
     * Also stored by its setter and never called here, so a turn between landscape and portrait is
     * not reported.
     */
    private ScreenOrientationChangeListener orientationListener;

    public AnchorLiveControlView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        followCountView = new TextView(context);
        resolutionFl = new FrameLayout(context);
        emojiButton = new ImageView(context);
        keyboardButton = new ImageView(context);
        fullScreenButton = new ImageView(context);
        bar.addView(followCountView);
        bar.addView(resolutionFl);
        bar.addView(emojiButton);
        bar.addView(keyboardButton);
        bar.addView(fullScreenButton);
        addView(bar);
        // The full-screen button toggles full screen through the controller that holds this bar.
        fullScreenButton.setOnClickListener(v -> ((StandardVideoController) getParent()).I((Activity) getContext()));
    }

    public TextView getFollowCountView() {
        return followCountView;
    }

    public FrameLayout getResolutionFl() {
        return resolutionFl;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    public void setOnEmojiBtListener(OnClickListener listener) {
        emojiButton.setOnClickListener(listener);
    }

    public void setOnKeyboardListner(OnClickListener listener) {
        keyboardButton.setOnClickListener(listener);
    }

    public void setOnScreenOrientationListener(ScreenOrientationChangeListener listener) {
        orientationListener = listener;
    }

    public interface ScreenOrientationChangeListener {
        /** The screen turned to landscape (true) or portrait (false). */
        void a(boolean isLandscape);
    }
}
