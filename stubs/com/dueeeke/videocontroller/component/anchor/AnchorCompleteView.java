// Stand-in for the DKVideoPlayer fork's AnchorCompleteView (com.dueeeke, not served): the view shown when the live stream ends.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class AnchorCompleteView extends FrameLayout implements IControlComponent {

    public AnchorCompleteView(Context context) {
        super(context);
    }
}
