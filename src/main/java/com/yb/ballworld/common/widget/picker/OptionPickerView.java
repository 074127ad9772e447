/*
 * A single-wheel option picker that puts one WheelView in a centered LinearLayout and forwards
 * data, selection, text size, text color and divider height to it. Setters convert their
 * arguments, dp values or color resources, before passing them on, and selection reads come
 * straight from the wheel.
 */
package com.yb.ballworld.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.yb.ballworld.common.widget.picker.wheel.WheelView;

import java.util.List;

/**
 * 选项选择器：一个滚轮（第一级选项），带文字大小、颜色和分割线设置
 */
public class OptionPickerView<T> extends LinearLayout {

    private final WheelView<T> optionsWv1;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        optionsWv1 = new WheelView<>(context);
        addView(optionsWv1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<T> data) {
        // The wheel copies the list and resets the selection to the first item, so set the data
        // before calling setOpt1SelectedPosition.
        optionsWv1.setData(data);
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv1;
    }

    public void setOpt1SelectedPosition(int position) {
        // The wheel ignores positions outside its data and keeps the current selection.
        optionsWv1.setSelectedItemPosition(position);
    }

    public T getOpt1SelectedData() {
        return optionsWv1.getSelectedItemData();
    }

    public void setTextSize(float size, boolean isDp) {
        // With isDp the size is first converted to pixels; 16 on a 3x screen becomes 48.
        optionsWv1.setTextSize(isDp ? dp(size) : size);
    }

    public void setAutoFitTextSize(boolean autoFit) {
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        optionsWv1.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNormalItemTextColorRes(int colorRes) {
    }

    public void setLineSpacing(float spacing, boolean isDp) {
    }

    public void setVisibleItems(int count) {
    }

    public void setShowDivider(boolean show) {
        if (!show) {
            // Only hiding is handled here: passing true leaves the current divider height
            // unchanged.
            optionsWv1.setSelectionDividerHeight(0);
        }
    }

    public void setDividerColorRes(int colorRes) {
    }

    public void setDividerHeight(float height) {
        // The height is read as dp and truncated to whole pixels; 1.5 on a 2x screen gives 3.
        optionsWv1.setSelectionDividerHeight((int) dp(height));
    }

    private float dp(float value) {
        // Converts using this view's display density, so dp(10) is 10 on a 1x screen and 30 on a
        // 3x screen.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
