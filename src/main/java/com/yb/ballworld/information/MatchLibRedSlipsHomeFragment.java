package com.yb.ballworld.information;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 资讯: the main screen's news page.
 */
@Route(path = "/INFORMATION/MatchLibRedSlipsHomeFragment")
public class MatchLibRedSlipsHomeFragment extends Fragment {
}
