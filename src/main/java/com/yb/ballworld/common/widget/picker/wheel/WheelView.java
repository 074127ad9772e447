/*
 * A NumberPicker that shows String.valueOf for each item and maps its integer value back to the
 * item at that index. setData rebuilds the labels and resets the selection to index 0, and cyclic
 * decides whether the wheel wraps around.
 */
package com.yb.ballworld.common.widget.picker.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示一组数据，选中一项；可设置是否循环
 */
public class WheelView<T> extends NumberPicker {

    private final List<T> data = new ArrayList<>();
    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's text field from taking focus and opening
        // the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // An empty list still gets one blank entry, so the picker keeps a valid range of 0 to 0.
        String[] texts = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        if (data.isEmpty()) {
            texts[0] = "";
        }
        // Displayed values are cleared before the range changes, so an old, shorter array is never
        // paired with a new, larger range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        setWrapSelectorWheel(cyclic);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }

    public T getSelectedItemData() {
        int position = getValue();
        // For an empty list the picker sits on its single blank entry at 0, and this returns null.
        return position < data.size() ? data.get(position) : null;
    }
}
