/*
 * Builds the team dynamic tab as an InfoTabPageFragment and stores the team code in its arguments
 * Bundle under teamCode, which Android keeps when it recreates the fragment.
 */
package com.yb.ballworld.information.ui.personal.view;

import android.os.Bundle;

import com.yb.ballworld.information.ui.home.view.InfoTabPageFragment;

/**
 * 动态 tab：按球队编码的动态
 */
public class InfoDynamicFragment extends InfoTabPageFragment {

    public static InfoDynamicFragment newInstance(String teamCode) {
        InfoDynamicFragment fragment = new InfoDynamicFragment();
        Bundle args = new Bundle();
        args.putString("teamCode", teamCode);
        fragment.setArguments(args);
        return fragment;
    }
}
