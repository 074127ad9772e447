/*
 * Creates the schedule tab for one team and season, storing teamId and seasonId in the fragment
 * arguments so both survive when Android recreates the fragment.
 */
package com.yb.ballworld.information.ui.profile.view.fragments;

import android.os.Bundle;

import com.yb.ballworld.information.ui.home.view.InfoTabPageFragment;

/**
 * 球队资料页的赛程 tab：球队一个赛季的赛程
 */
public class RaceFragment extends InfoTabPageFragment {

    public static RaceFragment newInstance(String teamId, String seasonId) {
        RaceFragment fragment = new RaceFragment();
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        args.putString("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }
}
