package com.yb.ballworld.information.ui.profile.view.fragments;

import com.yb.ballworld.information.ui.home.view.InfoTabPageFragment;

/**
 * 球队资料页的球队数据 tab
 */
public class ClubDatumFragment extends InfoTabPageFragment {
}
