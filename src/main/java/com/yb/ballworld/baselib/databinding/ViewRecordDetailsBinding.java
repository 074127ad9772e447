/*
 * Ties the view_record_details layout to typed fields: two MatchOutcomeChart views, two logo
 * ImageViews and three TextViews under a ConstraintLayout root. The root is also exposed a second
 * time as rootLayout. inflate builds the tree and passes it to bind. bind looks up each child by
 * id in a fixed order and returns a fully populated binding, or throws an exception naming the
 * first missing id.
 */
package com.yb.ballworld.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.widget.MatchOutcomeChart;

public final class ViewRecordDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MatchOutcomeChart awayDetails;

    @NonNull
    public final ImageView awayLogo;

    /**
     * Same object as the root returned by getRoot. bind takes it from rootView itself rather than
     * by searching for an id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MatchOutcomeChart homeDetails;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final TextView tvCollapseOrExpand;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipRight;

    /**
     * Private, so instances come only from bind, after each looked-up view has been checked for
     * null.
     */
    private ViewRecordDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MatchOutcomeChart awayDetails, @NonNull ImageView awayLogo,
            @NonNull ConstraintLayout rootLayout, @NonNull MatchOutcomeChart homeDetails,
            @NonNull ImageView homeLogo, @NonNull TextView tvCollapseOrExpand,
            @NonNull TextView tvTip, @NonNull TextView tvTipRight) {
        this.rootView = rootView;
        this.awayDetails = awayDetails;
        this.awayLogo = awayLogo;
        this.rootLayout = rootLayout;
        this.homeDetails = homeDetails;
        this.homeLogo = homeLogo;
        this.tvCollapseOrExpand = tvCollapseOrExpand;
        this.tvTip = tvTip;
        this.tvTipRight = tvTipRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached and adds the root to parent only when attachToParent is true. Passing
     * parent still gives the inflater a source for layout params. When attachToParent is true,
     * parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ViewRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_record_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path ends in bind, so a layout missing a required id fails here with the same
        // exception.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. Each found view must also match the type it is cast to,
     * or a ClassCastException is thrown instead of the missing-view exception.
     */
    @NonNull
    public static ViewRecordDetailsBinding bind(@NonNull View rootView) {
        // Remembers the id of the last looked-up view so a missing one can be reported by name.
        int id;
        // id is set before every lookup, and a null result breaks out with id still naming that
        // view, so the first missing view in this order is reported. For example, if awayLogo and
        // tvTip are both absent, the message names awayLogo.
        missingId: {
            id = R.id.awayDetails;
            MatchOutcomeChart awayDetails = (MatchOutcomeChart) ViewBindings.findChildViewById(rootView, id);
            if (awayDetails == null) {
                break missingId;
            }

            id = R.id.awayLogo;
            ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }

            // Cast from rootView directly, with no lookup or null check. If the root is not a
            // ConstraintLayout, the ClassCastException is thrown here, after awayDetails and
            // awayLogo have already been found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.homeDetails;
            MatchOutcomeChart homeDetails = (MatchOutcomeChart) ViewBindings.findChildViewById(rootView, id);
            if (homeDetails == null) {
                break missingId;
            }

            id = R.id.homeLogo;
            ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            id = R.id.tvCollapseOrExpand;
            TextView tvCollapseOrExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCollapseOrExpand == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTipRight;
            TextView tvTipRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipRight == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is passed both as the root and,
            // through rootLayout, as a field.
            return new ViewRecordDetailsBinding((ConstraintLayout) rootView, awayDetails, awayLogo,
                    rootLayout, homeDetails, homeLogo, tvCollapseOrExpand, tvTip, tvTipRight);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
