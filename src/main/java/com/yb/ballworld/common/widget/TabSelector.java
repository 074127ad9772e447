/*
 * Lays out one equal-width view per adapter item in a horizontal row and tracks a single selected
 * position. setAdapter builds the views and marks every one unselected. Taps and direct calls both
 * go through setSelectItem, which refreshes each tab through the adapter's onSelected and then
 * notifies the listener. currentSelected is the shared state, and -1 means nothing is selected.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs from a TabAdapter, one selected at a time. Selecting another tab (a tap or
 * setSelectItem) tells the listener onItem; selecting the current one again tells it
 * onSelectedItem.
 */
public class TabSelector<T> extends LinearLayout {

    public interface OnItemClickListener<T> {
        /** The current tab was selected again. */
        void onSelectedItem(T item, int position);

        /** Another tab became the current one. */
        void onItem(T item, int position);
    }

    private TabAdapter<T> adapter;
    private OnItemClickListener<T> listener;
    private int currentSelected = -1;

    public TabSelector(Context context) {
        this(context, null);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows the adapter's tabs; none is selected until setSelectItem.
     */
    public void setAdapter(TabAdapter<T> adapter) {
        this.adapter = adapter;
        // Resetting to -1 means the first selection after a new adapter is always reported as
        // onItem, even for the position that was selected before.
        currentSelected = -1;
        removeAllViews();
        // The adapter must be non-null here; a later setData on the adapter does not change the
        // tabs until setAdapter is called again.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i);
            final int position = i;
            // The loop index is copied into a final local so that each click handler keeps its own
            // position.
            view.setOnClickListener(v -> setSelectItem(position));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            adapter.onSelected(view, i, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab at position; a position outside the tabs is ignored.
     */
    public void setSelectItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        T item = adapter.getItem(position);
        // Selecting the current tab again leaves every view as it is and reports only
        // onSelectedItem.
        if (position == currentSelected) {
            if (listener != null) {
                listener.onSelectedItem(item, position);
            }
            return;
        }
        currentSelected = position;
        // Every child is refreshed, not only the old and new tabs, so the state is right even when
        // no tab was selected before.
        for (int i = 0; i < getChildCount(); i++) {
            adapter.onSelected(getChildAt(i), i, i == position);
        }
        if (listener != null) {
            listener.onItem(item, position);
        }
    }

    /**
     * Position of the selected tab, -1 when none is.
     */
    public int getCurrentSelected() {
        return currentSelected;
    }

    /**
     * The selected tab's item, null when none is.
     */
    public T getCurrentItem() {
        // currentSelected becomes non-negative only through setSelectItem, which returns early
        // without an adapter, so the adapter is set whenever an item is read here.
        return currentSelected < 0 ? null : adapter.getItem(currentSelected);
    }
}
