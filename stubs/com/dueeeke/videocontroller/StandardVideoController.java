// Stand-in for the DKVideoPlayer fork's StandardVideoController (com.dueeeke, not served): a
// controller with the usual settings, kept as flags.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    private boolean enableOrientation;
    private boolean canChangePosition;
    private boolean adaptCutout;

    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * Only a private flag that nothing reads is set; in DKVideoPlayer this makes the player enter
     * and leave full screen as the device turns.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public void setAdaptCutout(boolean adaptCutout) {
        this.adaptCutout = adaptCutout;
    }

    private FullScreenListener fullScreenListener;
    private int playState;
    private int playerState;

    public void setFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setPlayerState(int playerState) {
        this.playerState = playerState;
    }

    /** Toggles full screen of the player this controller is set on, and tells the listener. */
    public void I(android.app.Activity activity) {
        if (!(getParent() instanceof com.dueeeke.videoplayer.player.DKVideoView)) {
            return;
        }
        com.dueeeke.videoplayer.player.DKVideoView player = (com.dueeeke.videoplayer.player.DKVideoView) getParent();
        if (player.isFullScreen()) {
            player.stopFullScreen();
            if (fullScreenListener != null) {
                fullScreenListener.b();
            }
        } else {
            player.startFullScreen();
            if (fullScreenListener != null) {
                fullScreenListener.a();
            }
        }
    }

    /** Stops the controller's timers (none here). */
    public void y() {
    }

    /** Releases the controller: its components are removed. */
    public void A() {
        removeAllViews();
    }
}
