/*
 * Builds its two TextViews in code, side by side and centred, so the odds cell needs no layout
 * file. Both views are created once, and afterwards only their text, colour, drawable and
 * visibility change.
 */
package com.yb.ballworld.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 两段文字的赔率格：text1 为盘口或投注项，text2 为赔率（可隐藏，可带升降箭头）
 */
public class TwoTextView extends LinearLayout {
    private final TextView text1;
    private final TextView text2;

    public TwoTextView(Context context) {
        this(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        text1 = new TextView(context);
        text2 = new TextView(context);
        // The 12 is in pixels, not dp. It sits on text2's left, so the gap vanishes along with
        // text2 when the odds are hidden.
        text2.setPadding(12, 0, 0, 0);
        addView(text1);
        addView(text2);
    }

    public void setText1(String text) {
        text1.setText(text);
    }

    public void setText2(String text) {
        text2.setText(text);
    }

    public String getText2() {
        return text2.getText().toString();
    }

    public void showOdds() {
        text2.setVisibility(VISIBLE);
    }

    public void hideOdds() {
        // GONE rather than INVISIBLE, so text1 alone is centred in the cell.
        text2.setVisibility(GONE);
    }

    /**
     * 赔率文字颜色；both 为 true 时 text1 也一起变
     */
    public void setTextColorRes(int colorRes, boolean both) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        text2.setTextColor(color);
        if (both) {
            text1.setTextColor(color);
        }
    }

    /**
     * 赔率右侧的升降箭头，0 为去掉；both 为 true 时 text1 也带
     */
    public void setDrawableRes(int drawableRes, boolean both) {
        // Intrinsic bounds size the arrow from its own resource, and passing 0 clears the
        // right-hand drawable.
        text2.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        if (both) {
            text1.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        }
    }
}
