/*
 * Holds the room's guess title layout and bet-panel layout between init and release. release
 * empties the title layout and drops both references, and its null check lets it be called again
 * or before init.
 */
package com.yb.ballworld.main.manager;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yb.ballworld.launcher.entity.LiveRoomParams;
import com.yb.ballworld.main.liveroom.vm.PCLiveVM;

/**
 * 直播间竞猜区域：竞猜标题栏和下注面板所在的布局，离开房间时清空
 */
public class LiveBetManager {
    private LinearLayout titleLayout;
    private FrameLayout betLayout;

    public void init(Activity activity, PCLiveVM viewModel, LiveRoomParams roomParams, LinearLayout titleLayout, FrameLayout betLayout) {
        this.titleLayout = titleLayout;
        this.betLayout = betLayout;
    }

    public void release() {
        if (titleLayout != null) {
            titleLayout.removeAllViews();
        }
        titleLayout = null;
        betLayout = null;
    }
}
