package com.yb.ballworld.user.ui.account;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 我的: the main screen's user page.
 */
@Route(path = "/USER/AccountRedSlipsHomeFragment")
public class AccountRedSlipsHomeFragment extends Fragment {
}
