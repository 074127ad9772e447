// Stand-in for the DKVideoPlayer fork's MatchPrepareView (com.dueeeke, not served): the view shown while the video prepares.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class MatchPrepareView extends FrameLayout implements IControlComponent {

    public MatchPrepareView(Context context) {
        super(context);
    }
}
