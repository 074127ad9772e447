package com.yb.ballworld.main.home.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 直播: the main screen's anchor page.
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends Fragment {

    /**
     * Re-reads the page's skinned resources after a skin change; the page holds none yet.
     */
    public void refreshSkin() {
    }
}
