/*
 * Keeps the player and a mute choice from bindPlayer and applies them in setVideo; before
 * bindPlayer runs, or after release, setVideo does nothing.
 */
package com.yb.ballworld.information.ui.community.presenter;

import android.app.Activity;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * 视频预览：把选中的视频交给播放器。
 */
public class PlayPresenter {

    private DKVideoView videoView;
    private boolean mute;

    public void bindPlayer(Activity activity, DKVideoView videoView, boolean mute) {
        this.videoView = videoView;
        this.mute = mute;
    }

    /**
     * @param path  本地路径
     * @param uri   视频 uri，播放用
     * @param cover 封面
     */
    public void setVideo(String path, String uri, String cover) {
        if (videoView != null) {
            // Mute is applied before the URL each time, so a new choice from a later bindPlayer
            // takes effect on the next video.
            videoView.setMute(mute);
            videoView.setUrl(uri);
        }
    }

    public void pause() {
    }

    public void release() {
        videoView = null;
    }
}
