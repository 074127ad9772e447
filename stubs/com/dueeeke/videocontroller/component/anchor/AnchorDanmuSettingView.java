// Stand-in for the DKVideoPlayer fork's AnchorDanmuSettingView (com.dueeeke, not served): the danmu settings panel.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class AnchorDanmuSettingView extends FrameLayout implements IControlComponent {

    public AnchorDanmuSettingView(Context context) {
        super(context);
    }
}
