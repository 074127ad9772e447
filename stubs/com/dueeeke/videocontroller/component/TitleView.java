// Stand-in for the DKVideoPlayer fork's TitleView (com.dueeeke, not served): the title line.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The title is shown in every screen mode, unlike DKVideoPlayer's TitleView, which shows only in
 * full screen and has a back button.
 */
public class TitleView extends FrameLayout implements IControlComponent {

    private final TextView title;

    public TitleView(Context context) {
        super(context);
        title = new TextView(context);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
