/*
 * A compound view that inflates its row layout into itself, then fills that layout's title and
 * value text views.
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yb.ballworld.baselib.api.data.PredictMatchBean;
import com.yb.ballworld.score.R;

/**
 * One row of a match's AI prediction: its title and the predicted value.
 */
public class PredictTextView extends FrameLayout {

    private final TextView titleView;
    private final TextView valueView;

    public PredictTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true must come first, because the two lookups below search
        // this view's children and would find nothing before it.
        LayoutInflater.from(context).inflate(R.layout.view_predict_text_item, this, true);
        titleView = findViewById(R.id.tv_predict_title);
        valueView = findViewById(R.id.tv_predict_value);
    }

    /** Shows row index of the prediction with its title and value. */
    public void bindData(PredictMatchBean bean, String title, String value, int index) {
        titleView.setText(title);
        valueView.setText(value);
    }
}
