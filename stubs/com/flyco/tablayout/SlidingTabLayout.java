// Stand-in for the FlycoTabLayout fork's SlidingTabLayout (fork-only API: setTitles, t(ViewPager,
// ArrayList)): a row of title tabs; tapping one selects it (and the bound pager's page) and tells
// the listener, a page change selects its tab.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    /**
     * Tabs with these titles, without a pager.
     */
    public void setTitles(List<String> titles) {
        viewPager = null;
        buildTabs(titles);
    }

    /**
     * Binds the pager: one tab per title, kept in step with the pager's page.
     */
    public void t(ViewPager pager, List<String> titles) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        buildTabs(titles);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        updateTabs(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void buildTabs(List<String> titles) {
        tabsContainer.removeAllViews();
        if (titles == null) {
            return;
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs(Math.min(currentTab, Math.max(0, titles.size() - 1)));
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.a(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.b(position);
        }
    }

    /**
     * Only the selected flag changes. Flyco's SlidingTabLayout also draws an indicator under the
     * tab, moves it as the page scrolls, and scrolls the row to the tab.
     */
    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    /** Removes the tabs. */
    public void k() {
        tabsContainer.removeAllViews();
    }

    public void setTabLayoutGravity(int gravity) {
        tabsContainer.setGravity(gravity);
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
