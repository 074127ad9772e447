/*
 * View binding for fragment_guess. inflate loads the layout, bind casts its root to FrameLayout,
 * and the private constructor looks up recyclerView, refreshLayout and placeholder once. Callers
 * then use the fields instead of calling findViewById again.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.main.R;

/**
 * Binds fragment_guess: the odds list in its refresh layout, with the placeholder over it.
 */
public final class FragmentGuessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final PlaceholderView placeholder;

    private FragmentGuessBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Each id must exist in fragment_guess with a matching view type. Otherwise the field
        // stays null, or the assignment fails with a cast error.
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        placeholder = rootView.findViewById(R.id.placeholder);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that attachment is decided just below. A non-null parent
        // still supplies the layout params for the root.
        View root = inflater.inflate(R.layout.fragment_guess, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuessBinding bind(@NonNull View rootView) {
        // The root view must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentGuessBinding((FrameLayout) rootView);
    }
}
