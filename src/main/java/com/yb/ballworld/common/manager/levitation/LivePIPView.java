package com.yb.ballworld.common.manager.levitation;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;

/**
 * 画中画小窗的控制层：点击回到该主播的直播间（fromType 100）
 */
public class LivePIPView extends FrameLayout implements IControlComponent {
    private String anchorId;

    public LivePIPView(Context context) {
        super(context);
        setOnClickListener(v -> {
            LiveParams params = new LiveParams();
            params.setAnchorId(anchorId);
            params.setFromType(100);
            params.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            LiveLauncher.launch(getContext(), params);
        });
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
