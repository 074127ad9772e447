/*
 * Shows a bottom-anchored dialog with a single non-cyclic wheel of strings and reports the
 * confirmed choice. Callers chain setItems, setTitle and setOnSelectListener before the dialog is
 * shown. initView looks up the views, initData hands the stored list to the wheel through
 * setupPicker, and bindListeners wires the two buttons. Confirm passes the wheel's current string
 * and its index in the list to the listener, then closes; cancel only closes.
 */
package com.yb.ballworld.information.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yb.ballworld.common.base.BaseDialogFragment;
import com.yb.ballworld.common.utils.StringUtils;
import com.yb.ballworld.common.widget.picker.OptionPickerView;
import com.yb.ballworld.common.widget.picker.wheel.WheelView;
import com.yb.ballworld.information.R;
import com.yb.ballworld.manager.VibratorManager;
import com.yb.ballworld.skin.SkinUpdateManager;

import java.util.List;

/**
 * 赛季选择弹框
 */
public class StringSelectDialog extends BaseDialogFragment {

    private OptionPickerView<String> pickerView;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleView;

    private String title;
    private List<String> items;
    /**
     * Value to preselect. setupPicker moves the wheel to the first equal entry, and leaves the
     * default position when this is null or not in the list.
     */
    private String selectedValue;
    private OnSelectListener selectListener;

    /**
     * Reads the fields once, so setter calls made after the wheel is built do not reach it. Needs
     * the views that initView looked up.
     */
    private void setupPicker() {
        // Without a list the wheel keeps its empty state, and the title is not applied either.
        if (items == null) {
            return;
        }
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        pickerView.setData(items);
        pickerView.setTextSize(16, true);
        pickerView.setAutoFitTextSize(true);
        // Text colours follow the skin mode active when the wheel is built.
        if (SkinUpdateManager.getInstance().isDarkMode()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff);
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }
        pickerView.setLineSpacing(16, true);
        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(R.color.color_skin_match_line_top);
        pickerView.setDividerHeight(1);

        WheelView<String> optionsWv1 = pickerView.getOptionsWv1();
        optionsWv1.setCyclic(false);
        if (selectedValue == null) {
            return;
        }
        // Example: items A, B, C with selected value B stop the loop at i = 1. TextUtils.equals
        // also treats two nulls as equal.
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i), selectedValue)) {
                pickerView.setOpt1SelectedPosition(i);
                return;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_string_select;
    }

    @Override
    protected void initView() {
        pickerView = findView(R.id.opv_dialog_date_select);
        cancelButton = findView(R.id.tv_dialog_season_cancel);
        confirmButton = findView(R.id.tv_dialog_season_confirm);
        titleView = findView(R.id.tvTitle);
        //是否允许点外部和按back取消
        setOutCancel(true);
        //是否在底部显示
        setShowBottom(true);
    }

    @Override
    protected void initData() {
        setupPicker();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        VibratorManager.INSTANCE.vibrate();
        if (selectListener != null) {
            final String item = pickerView.getOpt1SelectedData();
            // indexOf gives the first matching position, so with duplicate strings the reported
            // index is that of the earliest copy.
            selectListener.onSelected(item, items.indexOf(item));
        }
        dismiss();
    }

    @Override
    protected void bindListeners() {
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    public StringSelectDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public StringSelectDialog setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public StringSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OnSelectListener {
        //返回选中的值
        void onSelected(String selected, int position);
    }
}
