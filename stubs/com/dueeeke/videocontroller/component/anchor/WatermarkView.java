// Stand-in for the DKVideoPlayer fork's WatermarkView (com.dueeeke, not served): the watermark over the video.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class WatermarkView extends FrameLayout implements IControlComponent {

    public WatermarkView(Context context) {
        super(context);
    }
}
