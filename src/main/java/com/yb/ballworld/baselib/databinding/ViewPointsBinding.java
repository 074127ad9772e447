/*
 * Ties the view_points layout to typed fields: two RateBarView bars and five TextViews under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind resolves each
 * child by id in a fixed order. It either returns a binding with all seven fields set or throws an
 * exception naming the first id it could not find.
 */
package com.yb.ballworld.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.RateBarView;

public final class ViewPointsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RateBarView awayRate;

    @NonNull
    public final RateBarView homeRate;

    @NonNull
    public final TextView tvAwayNum;

    @NonNull
    public final TextView tvDuplicateSeqLeft;

    @NonNull
    public final TextView tvDuplicateSeqRight;

    @NonNull
    public final TextView tvHomeNum;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ViewPointsBinding(@NonNull ConstraintLayout rootView, @NonNull RateBarView awayRate,
            @NonNull RateBarView homeRate, @NonNull TextView tvAwayNum,
            @NonNull TextView tvDuplicateSeqLeft, @NonNull TextView tvDuplicateSeqRight,
            @NonNull TextView tvHomeNum, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.awayRate = awayRate;
        this.homeRate = homeRate;
        this.tvAwayNum = tvAwayNum;
        this.tvDuplicateSeqLeft = tvDuplicateSeqLeft;
        this.tvDuplicateSeqRight = tvDuplicateSeqRight;
        this.tvHomeNum = tvHomeNum;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates without attaching, then adds the root to parent itself when attachToParent
     * is true. Passing parent still lets the inflater build layout params from it. When
     * attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ViewPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and unattached paths go through bind, so a layout that lacks a
        // required id fails here with the same exception.
        return bind(root);
    }

    /**
     * Accepts any view whose tree follows view_points. rootView must be a ConstraintLayout or the
     * final cast throws ClassCastException, and each view found must match the type it is cast to.
     */
    @NonNull
    public static ViewPointsBinding bind(@NonNull View rootView) {
        // Remembers the id of the last looked-up view so a missing one can be reported by name.
        int id;
        // Each step sets id before searching. A null result breaks out of this block with id still
        // naming that view, so the first missing view in this order is the one reported. For
        // example, if both tvAwayNum and tvName are absent, the message names tvAwayNum.
        missingId: {
            id = R.id.awayRate;
            RateBarView awayRate = (RateBarView) ViewBindings.findChildViewById(rootView, id);
            if (awayRate == null) {
                break missingId;
            }

            id = R.id.homeRate;
            RateBarView homeRate = (RateBarView) ViewBindings.findChildViewById(rootView, id);
            if (homeRate == null) {
                break missingId;
            }

            id = R.id.tvAwayNum;
            TextView tvAwayNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAwayNum == null) {
                break missingId;
            }

            id = R.id.tvDuplicateSeqLeft;
            TextView tvDuplicateSeqLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuplicateSeqLeft == null) {
                break missingId;
            }

            id = R.id.tvDuplicateSeqRight;
            TextView tvDuplicateSeqRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuplicateSeqRight == null) {
                break missingId;
            }

            id = R.id.tvHomeNum;
            TextView tvHomeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNum == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new ViewPointsBinding((ConstraintLayout) rootView, awayRate, homeRate, tvAwayNum,
                    tvDuplicateSeqLeft, tvDuplicateSeqRight, tvHomeNum, tvName);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
