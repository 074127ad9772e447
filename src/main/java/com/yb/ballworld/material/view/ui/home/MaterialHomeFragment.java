package com.yb.ballworld.material.view.ui.home;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 资料库: the main screen's material page.
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends Fragment {
}
