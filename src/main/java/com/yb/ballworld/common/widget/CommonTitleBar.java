/*
 * A frame-layout title bar whose constructor adds a back ImageView as its first child; a centered
 * title TextView is added only on first use. Taps on the back image reach the listener as action 2
 * with a null extra, and with no listener they do nothing.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;

/**
 * 通用标题栏：左侧返回按钮，点击时以 action 2 通知监听者
 */
public class CommonTitleBar extends FrameLayout {

    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.icon_title_back);
        addView(back);
        // The field is read at click time, so a listener set after construction still gets the
        // tap.
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, 2, null);
            }
        });
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View view, int action, String extra);
    }

    public ImageView getLeftImageButton() {
        // Depends on the back image being the first child added in the constructor; a view
        // inserted at index 0 elsewhere would make this cast fail or return the wrong view.
        return (ImageView) getChildAt(0);
    }

    /**
     * 居中标题
     */
    public void setCenterTitle(String title) {
        // The tag lets repeated calls find and reuse the one title view instead of stacking new
        // ones.
        TextView titleView = findViewWithTag(CENTER_TITLE_TAG);
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTag(CENTER_TITLE_TAG);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
    }

    private static final String CENTER_TITLE_TAG = "centerTitle";
}
