// Stand-in for the DKVideoPlayer fork's LivePIPController (com.dueeeke, not served): the controller
// of the floating (picture-in-picture) player.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class LivePIPController extends BaseVideoController {

    public LivePIPController(Context context) {
        super(context);
    }
}
