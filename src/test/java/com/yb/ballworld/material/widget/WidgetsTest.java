/*
 * Puts the material widgets on screen in a bare activity and checks what they show or report.
 * Covered are banner page clicks, the lucky box count, AttentionView's enlarged touch area and its
 * reaction to logout, graph paging, and the offsets of two grid decorations. show and tap idle the
 * main looper after each step, so posted layout, click and event-bus work runs before the asserts.
 */
package com.yb.ballworld.material.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBoxGroup;
import com.yb.ballworld.baselib.entity.LogoutEvent;
import com.yb.ballworld.material.entity.BannerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Robolectric's application context, shared by every widget built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bannerPageClickReachesTheListenerWithItsItem() {
        CommonBannerView<BannerInfo> banner = new CommonBannerView<>(context);
        BannerInfo info = new BannerInfo();
        Object[] clicked = new Object[2];
        banner.setListener((item, position) -> {
            clicked[0] = item;
            clicked[1] = position;
        });
        // One item, so page 0 is the only page the click can hit.
        banner.setData(Collections.singletonList(info));
        show(banner);

        // The click goes to the page view itself. The listener must get back the same BannerInfo
        // and position 0.
        pager(banner).getChildAt(0).performClick();
        assertSame(info, clicked[0]);
        assertEquals(0, clicked[1]);
    }

    @Test
    public void luckyBoxEntryShowsTheOpenableCountAndHidesZero() {
        assertEquals("3", luckyBoxCount(3).getText().toString());
        assertEquals(View.VISIBLE, luckyBoxCount(3).getVisibility());
        // A count of zero makes the number INVISIBLE rather than GONE, while the open label beside
        // it stays visible.
        assertEquals(View.INVISIBLE, luckyBoxCount(0).getVisibility());
    }

    /**
     * Builds a type-2 banner holding one lucky box group with the given openable count, shows it,
     * and returns the count view of its only page.
     */
    private TextView luckyBoxCount(int enableCount) {
        CommonBannerView<CommonBannerInfo> banner = new CommonBannerView<>(context);
        // Type 2 selects the lucky box page layout, the one with tv_box_open and tv_box_count.
        banner.setCurrentType(2);
        CommonBannerInfo info = new CommonBannerInfo();
        LuckyBoxGroup group = new LuckyBoxGroup();
        group.setEnableCount(enableCount);
        info.setLuckyBoxGroup(group);
        banner.setData(Collections.singletonList(info));
        show(banner);
        View page = pager(banner).getChildAt(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_box_open).getVisibility());
        return page.findViewById(R.id.tv_box_count);
    }

    @Test
    public void attentionViewGrowsItsTouchAreaAndIsUnselectedOnLogout() {
        FrameLayout parent = new FrameLayout(context);
        AttentionView attention = new AttentionView(context);
        // A 20 by 20 view at (100, 100) in its parent. Any tap before (100, 100) can only reach it
        // through an enlarged touch area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(20, 20);
        params.leftMargin = 100;
        params.topMargin = 100;
        parent.addView(attention, params);
        int[] clicks = new int[1];
        attention.setOnClickListener(v -> clicks[0]++);
        attention.setSelected(true);
        show(parent);

        // A tap 8 pixels up and left of the view still counts, while one 20 pixels away does not.
        // So the touch area reaches at least 8 but under 20 pixels past the top-left corner.
        tap(parent, 92, 92);
        tap(parent, 80, 80);
        assertEquals(1, clicks[0]);

        // Posting the logout event on the shared LiveEventBus key clears the selected state. The
        // looper idle lets the observer run before the check.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).post(new LogoutEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(attention.isSelected());
    }

    @Test
    public void graphViewShowsOneChartPagePerItemFromTheGivenPosition() {
        MatchLibGraphView<java.util.List<Integer>> graph = new MatchLibGraphView<>(context);
        // Three data items starting at index 1 give one chart page per item, with the second page
        // current.
        graph.setData2(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3), Arrays.asList(4, 5)), 1);
        show(graph);
        ViewPager pager = pager(graph);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void gridDecorationsSplitTheSpacingByColumn() {
        RecyclerView grid = new RecyclerView(context);
        // Three columns and six cells make two rows, so child 4 is the middle cell of the second
        // row.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        show(grid);
        Rect first = new Rect();
        Rect middleOfSecondRow = new Rect();
        // With three columns and a total of 30, the first column gets 0 on the left and 20 on the
        // right. The first row gets no top offset.
        new GridSpaceDecoration(3, 8, 30).getItemOffsets(first, grid.getChildAt(0), grid, new RecyclerView.State());
        // The middle column gets 10 on each side, 30 / 3 per column. It gets a top of 8 because it
        // is not in the first row.
        new GridSpaceItemDecoration(3, 8, 30).getItemOffsets(middleOfSecondRow, grid.getChildAt(4), grid, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 20, 0), first);
        assertEquals(new Rect(10, 8, 10, 0), middleOfSecondRow);
    }

    /**
     * Sends a down and an up at the same point 10 ms apart. Idling is needed because View posts
     * the click after the up event rather than calling the listener at once.
     */
    private static void tap(View parent, float x, float y) {
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Relies on the widget's layout: the ViewPager is the first child of the widget's first child.
     */
    private static ViewPager pager(ViewGroup widget) {
        return (ViewPager) ((ViewGroup) widget.getChildAt(0)).getChildAt(0);
    }

    /**
     * Shows the widget in a bare activity and runs pending main-looper work so views are measured,
     * laid out and populated.
     */
    private static void show(View view) {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
        screen.get().setContentView(view);
        screen.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
