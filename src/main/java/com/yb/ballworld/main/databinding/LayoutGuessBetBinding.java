/*
 * View binding for layout_guess_bet. inflate loads the layout and bind wraps its LinearLayout
 * root. The private constructor then finds all twenty-three child views once and exposes them as
 * public final fields, so callers never search the tree again. Both inflate overloads end in bind,
 * so every binding, however it was made, has the same fields.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.widget.BetPaymentView;
import com.yb.ballworld.widget.PowerTextView;

/**
 * Binds layout_guess_bet: match line, play and odds, the two payment options with balances, amount input, expected return and submit.
 */
public final class LayoutGuessBetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final PowerTextView tvLeague;

    @NonNull
    public final PowerTextView tvHostTeam;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final PowerTextView tvGuestTeam;

    @NonNull
    public final TextView tvOddsType;

    @NonNull
    public final TextView tvPlayType;

    @NonNull
    public final TextView tvBettingItem;

    @NonNull
    public final TextView tvOddsIndex;

    @NonNull
    public final TextView tvOdds;

    @NonNull
    public final BetPaymentView diamondOption;

    @NonNull
    public final BetPaymentView ticketOption;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearLayout layoutExchange;

    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvTicketTip;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvFillAll;

    @NonNull
    public final TextView tvExpectedAmount;

    @NonNull
    public final PowerTextView tvAcceptOddsChange;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Each findViewById result is cast to its field's type when it is assigned. A view whose class
     * in the layout differs from the field type therefore throws ClassCastException here, while
     * the binding is created.
     */
    private LayoutGuessBetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the whole tree below the root, so nested views are found too. A
        // missing id leaves its field null.
        ivClose = rootView.findViewById(R.id.ivClose);
        tvLeague = rootView.findViewById(R.id.tvLeague);
        tvHostTeam = rootView.findViewById(R.id.tvHostTeam);
        tvScore = rootView.findViewById(R.id.tvScore);
        tvGuestTeam = rootView.findViewById(R.id.tvGuestTeam);
        tvOddsType = rootView.findViewById(R.id.tvOddsType);
        tvPlayType = rootView.findViewById(R.id.tvPlayType);
        tvBettingItem = rootView.findViewById(R.id.tvBettingItem);
        tvOddsIndex = rootView.findViewById(R.id.tvOddsIndex);
        tvOdds = rootView.findViewById(R.id.tvOdds);
        // Both payment options are BetPaymentView widgets, so each layout entry must be that
        // class.
        diamondOption = rootView.findViewById(R.id.diamondOption);
        ticketOption = rootView.findViewById(R.id.ticketOption);
        ivRefresh = rootView.findViewById(R.id.ivRefresh);
        layoutExchange = rootView.findViewById(R.id.layoutExchange);
        ivExchange = rootView.findViewById(R.id.ivExchange);
        tvExchange = rootView.findViewById(R.id.tvExchange);
        tvTicketTip = rootView.findViewById(R.id.tvTicketTip);
        etAmount = rootView.findViewById(R.id.etAmount);
        tvCurrency = rootView.findViewById(R.id.tvCurrency);
        tvFillAll = rootView.findViewById(R.id.tvFillAll);
        tvExpectedAmount = rootView.findViewById(R.id.tvExpectedAmount);
        tvAcceptOddsChange = rootView.findViewById(R.id.tvAcceptOddsChange);
        tvSubmit = rootView.findViewById(R.id.tvSubmit);
    }

    /**
     * Returns the LinearLayout that was passed to bind; this is the view to attach when the form
     * is shown.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuessBetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have nothing to resolve against, so its
        // size is set by whichever container adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuessBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches while inflating; attachment is decided just below. A non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.layout_guess_bet, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuessBetBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new LayoutGuessBetBinding((LinearLayout) rootView);
    }
}
