/*
 * Inflates a layout that holds one image view. Once the view exists, it reads the imgUrl string
 * from the fragment's arguments and has Glide load it into that view, tied to the fragment's
 * lifecycle.
 */
package com.yb.ballworld.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.yb.ballworld.baselib.R;

/**
 * One full-screen image, loaded from the "imgUrl" argument.
 */
public class BigImageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_big_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment was created without arguments, so callers must
        // set a bundle before it is shown.
        String imgUrl = requireArguments().getString("imgUrl");
        Glide.with(this).load(imgUrl).into((ImageView) view.findViewById(R.id.iv_big_image));
    }
}
