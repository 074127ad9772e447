/*
 * A tap builds LiveParams from the anchor id and page key held here and starts the live room
 * through LiveLauncher. The setters must run before the user can tap, because the click listener
 * reads the fields when the tap happens, not when the view is built.
 */
package com.yb.ballworld.common.manager.levitation;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;

/**
 * The floating (picture-in-picture) player's control layer. A tap goes back to the anchor's room
 * (fromType 100): the room that floated the player comes to the front, or, once it has closed, opens
 * again under its page key and takes the player back.
 */
public class LivePIPView extends FrameLayout implements IControlComponent {
    /**
     * Read at tap time and null until setAnchorId runs, so an early tap launches with a null
     * anchor id.
     */
    private String anchorId;
    private String pageKey;

    public LivePIPView(Context context) {
        super(context);
        setOnClickListener(v -> {
            LiveParams params = new LiveParams();
            params.setAnchorId(anchorId);
            params.setFromType(100);
            params.setPageKey(pageKey);
            // NEW_TASK lets a context that is not an activity start the room. REORDER_TO_FRONT
            // brings a running room instance forward instead of stacking a new one.
            params.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            LiveLauncher.launch(getContext(), params);
        });
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }
}
