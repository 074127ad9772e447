/*
 * A FrameLayout that stacks a centred progress bar and a centred text view and switches between
 * them: loading shows the spinner, empty and error show the text, and hide removes the whole view.
 * The retry listener is the view's own click listener, so a tap in any state, not only on error,
 * triggers it.
 */
package com.yb.ballworld.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面占位（加载中、空数据、出错）；出错页点击时重试
 */
public class PlaceholderView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showLoading() {
        // Passing "" also clears any earlier empty or error text.
        show(true, "");
    }

    public void showEmpty(String text) {
        show(false, text);
    }

    public void showError(String text) {
        // Shows the same way as showEmpty; the two differ only by the text given.
        show(false, text);
    }

    private void show(boolean loading, String text) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setVisibility(loading ? GONE : VISIBLE);
        textView.setText(text);
    }

    /**
     * Content state: no loading indicator, no text.
     */
    public void showContent() {
        // Unlike hide, the placeholder stays visible and still takes up space and clicks; only its
        // children are hidden.
        progressBar.setVisibility(GONE);
        textView.setVisibility(GONE);
    }

    public void setEmptyText(String text) {
        // Shows the text without touching the view's own visibility or the progress bar, so after
        // showLoading both spinner and text appear.
        textView.setVisibility(VISIBLE);
        textView.setText(text);
    }

    public void setEmptyImage(int resId) {
        // Draws the image above the text as the top compound drawable; 0 removes it.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
}
