/*
 * View binding that returns the DefaultAddView held in rootView as its root and exposes no other
 * child views.
 */
package com.yb.ballworld.baselib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lzf.easyfloat.widget.DefaultAddView;

public final class DefaultAddLayoutBinding implements ViewBinding {
    @NonNull
    private DefaultAddView rootView;

    @Override
    @NonNull
    public DefaultAddView getRoot() {
        return rootView;
    }
}
