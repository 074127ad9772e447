/*
 * Room page created through withRoom whose single line of text is the anchor's nickname from the
 * room params.
 */
package com.yb.ballworld.main.ui.fragment;

import com.yb.ballworld.launcher.entity.LiveRoomParams;
import com.yb.ballworld.main.liveroom.fragment.LiveRoomPageFragment;

/**
 * 主播贡献榜
 */
public class AnchorRankFragment extends LiveRoomPageFragment {

    public static AnchorRankFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new AnchorRankFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return roomParams.getNickname();
    }
}
