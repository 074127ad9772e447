package com.yb.ballworld.score.ui.home.ui;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 比分: the main screen's match page.
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends Fragment {
}
