package com.yb.ballworld.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 页面占位（加载中、空数据、出错）；出错页点击时重试
 */
public class PlaceholderView extends FrameLayout {

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
