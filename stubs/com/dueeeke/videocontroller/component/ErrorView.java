// Stand-in for the DKVideoPlayer fork's ErrorView (com.dueeeke, not served): a control component with
// nothing to show while no video plays.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Adds no views and overrides nothing, unlike DKVideoPlayer's ErrorView, which appears with a
 * retry button when playback fails.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    public ErrorView(Context context) {
        super(context);
    }
}
