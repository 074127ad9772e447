/*
 * Behaves exactly as PlaceholderView; only the XML-inflation constructor is declared.
 */
package com.yb.ballworld.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表页的页面占位（加载中、空数据、出错）
 */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
