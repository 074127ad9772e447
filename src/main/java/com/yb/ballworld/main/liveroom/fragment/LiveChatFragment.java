package com.yb.ballworld.main.liveroom.fragment;

import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 直播间聊天
 */
public class LiveChatFragment extends LiveRoomPageFragment {

    public static LiveChatFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new LiveChatFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return roomParams.getRoomDesc();
    }
}
