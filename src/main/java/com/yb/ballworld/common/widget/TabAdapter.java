/*
 * Holds the items of a tab row and leaves it to subclasses to make each tab view and show its
 * selection. TabSelector reads the count and items from here and calls getView and onSelected.
 */
package com.yb.ballworld.common.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a TabSelector and the view of each.
 */
public abstract class TabAdapter<T> {

    private final List<T> data = new ArrayList<>();

    /**
     * Copies the entries into its own list, so later changes to the passed list are not seen; null
     * leaves it empty.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The view of the item at position.
     */
    public abstract View getView(ViewGroup parent, int position);

    /**
     * Shows the item's view as selected or not.
     */
    public abstract void onSelected(View view, int position, boolean selected);
}
