/*
 * Forces a width of one em, so the text wraps after each character and reads top to bottom.
 */
package com.yb.ballworld.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 竖排文字：每个字一行
 */
public class TextViewVertical extends AppCompatTextView {

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEms(1);
    }
}
