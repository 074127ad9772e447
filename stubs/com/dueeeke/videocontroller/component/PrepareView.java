// Stand-in for the DKVideoPlayer fork's PrepareView (com.dueeeke, not served): the view shown
// before playback, with the cover image "thumb" (its layout is in the app's resources).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.pelrorex.douqiu.R;

public class PrepareView extends FrameLayout implements IControlComponent {

    public PrepareView(Context context) {
        super(context);
        // Only the layout is inflated; DKVideoPlayer's PrepareView also hides once playback starts
        // and can start playback when clicked.
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
    }
}
