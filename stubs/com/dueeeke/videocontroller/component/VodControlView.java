// Stand-in for the DKVideoPlayer fork's VodControlView (com.dueeeke, not served): a control component with
// nothing to show while no video plays.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Adds no views and overrides nothing, unlike DKVideoPlayer's VodControlView, which holds the seek
 * bar, play times and full-screen button.
 */
public class VodControlView extends FrameLayout implements IControlComponent {

    public VodControlView(Context context) {
        super(context);
    }
}
