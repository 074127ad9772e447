// Stand-in for the DKVideoPlayer fork's MatchGestureView (com.dueeeke, not served): the gesture layer over the video.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class MatchGestureView extends FrameLayout implements IControlComponent {

    public MatchGestureView(Context context) {
        super(context);
    }
}
