/*
 * Room page with no text: getText returns null, so LiveRoomPageFragment.initView sets its view to
 * GONE.
 */
package com.yb.ballworld.main.liveroom.fragment;

import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 主播离开时的提示（房间不能播放时显示）
 */
public class LiveOfflineFragment extends LiveRoomPageFragment {

    public static LiveOfflineFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new LiveOfflineFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return null;
    }
}
