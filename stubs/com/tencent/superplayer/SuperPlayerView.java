// Stand-in for the Tencent player view (com.tencent.superplayer, not served) that the DKVideoPlayer
// fork's views extend: the controller and state-listener members the live room calls through it.
// DKVideoView implements them; there is no media engine.
package com.tencent.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public abstract class SuperPlayerView extends FrameLayout {

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setVideoController(BaseVideoController videoController);

    public abstract void setOnStateChangeListener(OnStateChangeListener listener);

    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);

        void onPlayerStateChanged(int playerState);
    }
}
