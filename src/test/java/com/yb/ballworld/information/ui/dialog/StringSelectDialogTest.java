/*
 * Shows StringSelectDialog in a FragmentActivity and checks that the picker starts on the first
 * item, and that confirm reports the item at the picker's current position together with that
 * position.
 */
package com.yb.ballworld.information.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yb.ballworld.common.widget.picker.OptionPickerView;
import com.yb.ballworld.information.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The string picker: title and items, the preset value selected, confirm reports text and index.
 */
@RunWith(RobolectricTestRunner.class)
public class StringSelectDialogTest {

    @Test
    public void confirmReportsTheSelectedTextAndItsIndex() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener writes into this array because a lambda cannot assign local variables; slot
        // 0 holds the text and slot 1 the index.
        String[] picked = new String[2];
        StringSelectDialog dialog = new StringSelectDialog()
                .setItems(Arrays.asList("足球", "篮球", "电竞"))
                .setTitle("分类")
                .setOnSelectListener((selected, position) -> {
                    picked[0] = selected;
                    picked[1] = String.valueOf(position);
                });
        dialog.showDialog(activity.getSupportFragmentManager());
        // The dialog is shown through the fragment manager, so the main looper is idled to create
        // its views before findView is used.
        ShadowLooper.idleMainLooper();

        assertEquals("分类", ((TextView) dialog.findView(R.id.tvTitle)).getText().toString());
        OptionPickerView<String> picker = dialog.findView(R.id.opv_dialog_date_select);
        assertEquals("足球", picker.getOpt1SelectedData());
        // Position 2 is the third item, 电竞, which confirm must report with index 2.
        picker.setOpt1SelectedPosition(2);
        dialog.findView(R.id.tv_dialog_season_confirm).performClick();
        assertEquals("电竞", picked[0]);
        assertEquals("2", picked[1]);
    }
}
