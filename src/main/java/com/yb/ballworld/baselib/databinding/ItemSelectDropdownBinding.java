/*
 * View binding whose whole layout is a single TextView, returned by getRoot from rootView.
 */
package com.yb.ballworld.baselib.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectDropdownBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
