package com.yb.ballworld.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字着色
 */
public class TextTinter {

    /**
     * 整段文字以 color 显示
     */
    public static CharSequence tint(String text, int color) {
        // A null text becomes an empty string, giving a span over zero characters instead of a
        // failure.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // The span covers the whole text: for "score" it runs from 0 to 5.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
