/*
 * Room page created through withRoom whose single line of text is the anchor's nickname from the
 * room params.
 */
package com.yb.ballworld.main.liveroom.fragment;

import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 主播的相关视频
 */
public class LiveAboutVideoFragment extends LiveRoomPageFragment {

    public static LiveAboutVideoFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new LiveAboutVideoFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return roomParams.getNickname();
    }
}
