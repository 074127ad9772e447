// Stand-in for the DKVideoPlayer fork's AnchorVideoController (com.dueeeke, not served): the live
// room's controller, a StandardVideoController.
package com.dueeeke.videocontroller;

import android.content.Context;

public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(Context context) {
        super(context);
    }
}
