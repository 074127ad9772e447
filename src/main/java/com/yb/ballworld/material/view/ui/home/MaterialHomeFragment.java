/*
 * Hosts the information home inside this page. It builds a bare container with the fl_container id
 * and, on first creation only, adds as a child the fragment that ARouter returns for the
 * information path.
 */
package com.yb.ballworld.material.view.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yb.ballworld.baselib.R;

/**
 * The main screen's material page; it shows the information home.
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        // The id must be set here, before onViewCreated, because the child transaction finds its
        // container by this id.
        page.setId(R.id.fl_container);
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Skipped after a recreation, because the child fragment manager restores the child
        // itself; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, (Fragment) ARouter.getInstance().build("/INFORMATION/MainInformationFragment").navigation())
                    .commit();
        }
    }
}
