// Stand-in for the DKVideoPlayer fork's NewsVideoController (com.dueeeke, not served): a standard
// controller with its components and a title.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videocontroller.component.TitleView;

public class NewsVideoController extends StandardVideoController {

    private final TitleView titleView;
    private boolean isLive;

    public NewsVideoController(Context context) {
        super(context);
        titleView = new TitleView(context);
        m(titleView);
    }

    /** Sets the title and whether the stream is live. */
    public void O(String title, boolean isLive) {
        titleView.setTitle(title);
        this.isLive = isLive;
    }
}
