/*
 * Builds each tab in code as a vertical LinearLayout whose child 0 is a 24 dp square ImageView and
 * child 1 a TextView with the tab's name. getView sets no icon or colour; they first appear when
 * onSelected runs, which picks the MainTab's selected or normal image and one of two colour
 * resources.
 */
package com.pelrorex.douqiu.xmsport.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelrorex.douqiu.R;
import com.pelrorex.douqiu.xmsport.entity.MainTab;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.common.widget.TabAdapter;

/**
 * A bottom tab of the main screen: the tab's icon over its name; a selected tab shows its selected icon and colour.
 */
public class MainTabAdapter extends TabAdapter<MainTab> {

    @Override
    public View getView(ViewGroup parent, int position) {
        LinearLayout tab = new LinearLayout(parent.getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(parent.getContext());
        // dp2px converts 24 dp to pixels for the screen's density, so the icon keeps the same
        // physical size on every device.
        int size = DisplayUtil.dp2px(24);
        tab.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        // The one-argument setTextSize takes scaled pixels, so 11 follows the user's font size
        // setting.
        name.setTextSize(11);
        name.setGravity(Gravity.CENTER);
        name.setText(getItem(position).getName());
        tab.addView(name);
        return tab;
    }

    @Override
    public void onSelected(View view, int position, boolean selected) {
        MainTab item = getItem(position);
        // This cast and the getChildAt(0) and getChildAt(1) casts below only work on views made by
        // getView; changing that child order breaks onSelected.
        ViewGroup tab = (ViewGroup) view;
        ((ImageView) tab.getChildAt(0)).setImageResource(selected ? item.getSelectImageRes() : item.getNormalImageRes());
        ((TextView) tab.getChildAt(1)).setTextColor(ContextCompat.getColor(view.getContext(),
                selected ? R.color.main_tab_text_select : R.color.main_tab_text_normal));
        // Setting the view's own selected state lets any state_selected drawables on the tab
        // follow the selection too.
        view.setSelected(selected);
    }
}
