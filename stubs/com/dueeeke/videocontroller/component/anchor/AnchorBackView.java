// Stand-in for the DKVideoPlayer fork's AnchorBackView (com.dueeeke, not served): the back button over the live video.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class AnchorBackView extends FrameLayout implements IControlComponent {
    private final ImageView back;

    public AnchorBackView(Context context) {
        super(context);
        back = new ImageView(context);
        addView(back);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }
}
