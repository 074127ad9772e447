// Stand-in for the FlycoTabLayout fork's SlidingTabLayout (not served): one tab per title bound to
// a ViewPager; tapping a tab selects its page, and the selection follows the pager.
// t = setViewPager(pager, titles), k = removeAllTabs, v = showMsg(position, show, icon),
// s = setMsgMargin(position, left, bottom).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

public class SlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener listener;
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void t(ViewPager pager, List<String> titles) {
        k();
        viewPager = pager;
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        for (int i = 0; i < titles.size(); i++) {
            int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setPadding(20, 0, 20, 0);
            tab.setOnClickListener(v -> select(position));
            addView(tab);
        }
        currentTab = pager.getCurrentItem();
    }

    private void select(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.a(position);
            }
            return;
        }
        viewPager.setCurrentItem(position);
        currentTab = position;
        if (listener != null) {
            listener.b(position);
        }
    }

    public void k() {
        removeAllViews();
    }

    public int getTabCount() {
        return getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabLayoutGravity(int gravity) {
        setGravity(gravity);
    }

    /** Shows or hides the tab's marker icon. */
    public void v(int position, boolean show, int iconRes) {
        TextView tab = getTitleView(position);
        if (tab != null) {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? iconRes : 0, 0);
        }
    }

    /** Places the tab's marker; the marker sits beside the title here. */
    public void s(int position, float leftPadding, float bottomPadding) {
    }
}
