/*
 * Creates the players tab for one team and season, storing teamId and seasonId in the fragment
 * arguments so both survive when Android recreates the fragment.
 */
package com.yb.ballworld.information.ui.profile.view.fragments;

import android.os.Bundle;

import com.yb.ballworld.information.ui.home.view.InfoTabPageFragment;

/**
 * 球队资料页的球员 tab：球队一个赛季的球员
 */
public class PlayerFragment extends InfoTabPageFragment {

    public static PlayerFragment newInstance(String teamId, String seasonId) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        args.putString("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }
}
