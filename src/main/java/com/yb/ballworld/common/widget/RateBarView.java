/*
 * A View subclass built from layout attributes, with no drawing or state of its own.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 比率条
 */
public class RateBarView extends View {

    public RateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
