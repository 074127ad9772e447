/*
 * Room page whose line of text is the room description from the room params, the same text the
 * chat page starts with.
 */
package com.yb.ballworld.main.liveroom.fragment;

import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 直播间推广位（房间的推广信息）
 */
public class LivePromotionFragment extends LiveRoomPageFragment {

    public static LivePromotionFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new LivePromotionFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return roomParams.getRoomDesc();
    }
}
