// Stand-in for the DKVideoPlayer fork's BaseVideoController (com.dueeeke, not served): the layer
// over a player that holds its control components (m adds them).
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    /** addControlComponent */
    public void m(IControlComponent... components) {
        for (IControlComponent component : components) {
            if (component instanceof View) {
                addView((View) component);
            }
        }
    }

    /** Removes the control components added so far, before new ones are added. */
    public void p() {
        removeAllViews();
    }
}
