// Stand-in for the DKVideoPlayer fork's DKVideoView (com.dueeeke, not served). There is no media
// engine here: the view takes its URL, controller and mute flag and stays idle, and reports the
// idle state to its listener.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.tencent.superplayer.SuperPlayerView;

public class DKVideoView extends SuperPlayerView {

    public static final int STATE_IDLE = 0;
    public static final int PLAYER_NORMAL = 10;

    private String url;
    private boolean mute;
    private BaseVideoController controller;
    private OnStateChangeListener listener;

    public DKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (videoController != null) {
            addView(videoController);
        }
    }

    public void setUrl(String url) {
        this.url = url;
        // Storing a URL reports idle here; DKVideoPlayer's setUrl only keeps the URL and headers.
        if (listener != null) {
            listener.onPlayStateChanged(STATE_IDLE);
        }
    }

    public String getmUrl() {
        return url;
    }

    public void setMute(boolean isMute) {
        mute = isMute;
    }

    /** Width and height of the video; 0 x 0 while nothing plays. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
        // Reports idle and normal at once, even while preparing or full screen; DKVideoPlayer's
        // VideoView calls its listeners only when a state changes.
        if (listener != null) {
            listener.onPlayStateChanged(STATE_IDLE);
            listener.onPlayerStateChanged(PLAYER_NORMAL);
        }
    }

    public static final int STATE_PREPARING = 1;
    public static final int STATE_PAUSED = 4;
    public static final int PLAYER_FULL_SCREEN = 11;

    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;

    public DKVideoView(Context context) {
        this(context, null);
    }

    /** Starts preparing the URL; with no media engine the player stays preparing. */
    public void start() {
        setPlayState(STATE_PREPARING);
    }

    public void pause() {
        setPlayState(STATE_PAUSED);
    }

    public void release() {
        setPlayState(STATE_IDLE);
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public int getCurrentPlayerState() {
        return playerState;
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    public void startFullScreen() {
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        setPlayerState(PLAYER_NORMAL);
    }

    private void setPlayState(int state) {
        playState = state;
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (listener != null) {
            listener.onPlayerStateChanged(state);
        }
    }
}
