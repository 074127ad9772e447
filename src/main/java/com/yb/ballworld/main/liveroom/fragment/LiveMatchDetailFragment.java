/*
 * Room page whose line of text is a fixed prefix followed by the match id from the room params;
 * match id 42 gives "赛事 42".
 */
package com.yb.ballworld.main.liveroom.fragment;

import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * 直播间关联的赛事
 */
public class LiveMatchDetailFragment extends LiveRoomPageFragment {

    public static LiveMatchDetailFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new LiveMatchDetailFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return "赛事 " + roomParams.getMatchId();
    }
}
