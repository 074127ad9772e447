package com.yb.ballworld.micro_video.fragment;

import com.yb.ballworld.information.ui.home.view.InfoTabPageFragment;

/**
 * 短视频首页 tab
 */
public class MicroVideoHomeFragment extends InfoTabPageFragment {

    public static MicroVideoHomeFragment newInstance() {
        return new MicroVideoHomeFragment();
    }
}
