/*
 * View binding for layout_guess_header, whose root is a single TextView, so the binding holds only
 * that view. Both inflate overloads end in bind, which casts the given root to TextView.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yb.ballworld.main.R;

/**
 * Binds layout_guess_header: the title line above the odds list.
 */
public final class LayoutGuessHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutGuessHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuessHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The root is added by hand below only when
        // attachToParent is true, and the one-argument inflate passes a null parent and false.
        View root = inflater.inflate(R.layout.layout_guess_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuessHeaderBinding bind(@NonNull View rootView) {
        return new LayoutGuessHeaderBinding((TextView) rootView);
    }
}
