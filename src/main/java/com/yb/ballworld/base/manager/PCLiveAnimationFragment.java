/*
 * A live-room page fragment whose getText returns null; newInstance creates one and hands it with
 * the room parameters to the base's withRoom.
 */
package com.yb.ballworld.base.manager;

import com.yb.ballworld.launcher.entity.LiveRoomParams;
import com.yb.ballworld.main.liveroom.fragment.LiveRoomPageFragment;

/**
 * 直播间动画层
 */
public class PCLiveAnimationFragment extends LiveRoomPageFragment {

    public static PCLiveAnimationFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new PCLiveAnimationFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return null;
    }
}
