/*
 * A horizontal row of text cells; setTexts replaces every existing cell with one centered TextView
 * per string.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行并排等宽的几段文字
 */
public class MultTextView extends LinearLayout {

    public MultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 换成给定的几段文字，每段一格
     */
    public void setTexts(String... texts) {
        removeAllViews();
        for (String text : texts) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(text);
            // Width 0 with weight 1 splits the row equally among the cells, whatever the length of
            // each text.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
