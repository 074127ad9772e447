/*
 * Lays out one payment option as a horizontal row of icon, name, balance and unit, all built in
 * code. Callers set the three texts separately and apply the whole selected or unselected look at
 * once with setSelectStyle, since the view keeps no selection state of its own.
 */
package com.yb.ballworld.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 竞猜支付方式（球钻 / 球票）：图标、名称、余额和单位；选中与否由 setSelectStyle 设置
 */
public class BetPaymentView extends LinearLayout {
    private final ImageView icon;
    private final TextView name;
    private final TextView number;
    private final TextView unit;

    public BetPaymentView(Context context) {
        this(context, null);
    }

    public BetPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        name = new TextView(context);
        number = new TextView(context);
        unit = new TextView(context);
        addView(icon);
        addView(name);
        addView(number);
        addView(unit);
    }

    public void setText(String text) {
        name.setText(text);
    }

    public void setTextNumber(String text) {
        number.setText(text);
    }

    public void setUnit(String text) {
        unit.setText(text);
    }

    /**
     * Takes resource ids, not colors. The colors are resolved through ContextCompat against this
     * view's context, and the balance and unit share numberColorRes so they always match.
     */
    public void setSelectStyle(int iconRes, int textColorRes, int numberColorRes, int backgroundRes) {
        icon.setImageResource(iconRes);
        name.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        number.setTextColor(ContextCompat.getColor(getContext(), numberColorRes));
        unit.setTextColor(ContextCompat.getColor(getContext(), numberColorRes));
        setBackgroundResource(backgroundRes);
    }
}
