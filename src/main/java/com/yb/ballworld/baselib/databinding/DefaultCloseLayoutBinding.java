/*
 * View binding that returns the DefaultCloseView held in rootView as its root and exposes no other
 * child views.
 */
package com.yb.ballworld.baselib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lzf.easyfloat.widget.DefaultCloseView;

public final class DefaultCloseLayoutBinding implements ViewBinding {
    @NonNull
    private DefaultCloseView rootView;

    @Override
    @NonNull
    public DefaultCloseView getRoot() {
        return rootView;
    }
}
