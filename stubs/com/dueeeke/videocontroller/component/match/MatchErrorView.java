// Stand-in for the DKVideoPlayer fork's MatchErrorView (com.dueeeke, not served): the error view over the video, with a retry.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class MatchErrorView extends FrameLayout implements IControlComponent {
    private final TextView message;

    public MatchErrorView(Context context) {
        super(context);
        message = new TextView(context);
        message.setVisibility(GONE);
        addView(message);
    }

    /** Hides the error, as when the room is back online. */
    public void o() {
        message.setVisibility(GONE);
    }
}
