/*
 * A banner carousel that wraps a ViewPager with a row of indicator dots, optional endless looping
 * and timed auto-paging. When looping is on with at least two pages, the adapter reports
 * LOOP_FACTOR times the real count and maps each pager position back to a real page by modulo.
 * Paging starts near the middle of that range, so there is room to swipe either way. setPages
 * installs the adapter; start and pause control a self-rescheduling Runnable on the main-thread
 * handler, and detaching from the window pauses it.
 */
package com.yb.ballworld.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yb.ballworld.common.widget.banner.holder.MZHolderCreator;
import com.yb.ballworld.common.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 加指示器，可循环、自动翻页，点击回调页码
 */
public class MZBannerView<T> extends FrameLayout {

    /** 循环时的页数倍数，起始页放在中间 */
    private static final int LOOP_FACTOR = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    /**
     * Bound to the main looper so that nextPage runs on the UI thread, where the pager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> indicators = new ArrayList<>();
    private List<T> data = new ArrayList<>();
    private MZHolderCreator holderCreator;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean playing;
    /**
     * Milliseconds between automatic page turns; a new value applies from the next scheduled turn.
     */
    private int delayedTime = 3000;
    private int indicatorNormalRes;
    private int indicatorSelectedRes;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // Ends the chain when paused or when there is at most one page to show.
            if (!playing || getRealCount() <= 1) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // Without looping the adapter holds only the real pages, so the step after the last
            // page wraps back to 0; with looping the position just keeps rising through the
            // repeated range.
            if (!canLoop && next >= getRealCount()) {
                next = 0;
            }
            viewPager.setCurrentItem(next);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // This and the banner's own setClipChildren(false) let pages draw beyond their bounds, for
        // example when a transformer scales or shifts them.
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        addView(indicatorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setClipChildren(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 3 pages in loop mode, pager position 1503 lights dot 0.
                selectIndicator(toRealPosition(position));
            }
        });
    }

    public void setPages(List<T> pages, MZHolderCreator creator) {
        // The given list is kept by reference, not copied.
        data = pages == null ? new ArrayList<>() : pages;
        holderCreator = creator;
        viewPager.setAdapter(new BannerAdapter());
        buildIndicators();
        viewPager.setCurrentItem(firstItem(0), false);
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(firstItem(position), false);
    }

    public void start() {
        // Pausing first removes any pending turn, so calling start twice does not make two chains
        // and double the speed.
        pause();
        playing = true;
        handler.postDelayed(nextPage, delayedTime);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(nextPage);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        // The page count depends on canLoop, so the adapter is refreshed and the pager restarts at
        // real page 0 in the new numbering.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(firstItem(0), false);
        }
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setViewPagerTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(false, transformer);
    }

    /** 当前页左右露出相邻页的宽度 */
    public void setPageMargin(int left, int right) {
        // Pager padding with clipToPadding off leaves side strips that show the neighbouring
        // pages.
        viewPager.setPadding(left, 0, right, 0);
        viewPager.setClipToPadding(false);
    }

    public void setPagePadding(int left, int right) {
        setPageMargin(left, right);
    }

    public void setIndicatorRes(int normalRes, int selectedRes) {
        indicatorNormalRes = normalRes;
        indicatorSelectedRes = selectedRes;
        buildIndicators();
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicatorContainer.setPadding(left, top, right, bottom);
    }

    public void setIndicatorOffset(int left, int top, int right, int bottom) {
        ((MarginLayoutParams) indicatorContainer.getLayoutParams()).setMargins(left, top, right, bottom);
        indicatorContainer.requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted Runnable so the handler stops paging a detached view; start must be
        // called again after the view is reattached.
        pause();
        super.onDetachedFromWindow();
    }

    private int getRealCount() {
        return data.size();
    }

    private boolean looping() {
        // Looping needs at least two pages; with one, the plain count avoids a pager full of
        // copies of the same page.
        return canLoop && getRealCount() > 1;
    }

    private int firstItem(int position) {
        if (!looping()) {
            return position;
        }
        // For 3 pages, middle is 3 * 500 / 2 = 750, which is already a multiple of 3, so real
        // position 2 becomes pager item 752.
        int middle = getRealCount() * LOOP_FACTOR / 2;
        return middle - middle % getRealCount() + position;
    }

    private int toRealPosition(int position) {
        // Guards the modulo against an empty list.
        return getRealCount() == 0 ? 0 : position % getRealCount();
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        // No dots are made until both drawables are set through setIndicatorRes; because setPages
        // and setIndicatorRes each rebuild the dots, they can be called in either order.
        if (indicatorNormalRes == 0 || indicatorSelectedRes == 0) {
            return;
        }
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            // This padding is in raw pixels, not dp.
            dot.setPadding(4, 0, 4, 0);
            indicatorContainer.addView(dot);
            indicators.add(dot);
        }
        selectIndicator(toRealPosition(viewPager.getCurrentItem()));
    }

    private void selectIndicator(int realPosition) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == realPosition ? indicatorSelectedRes : indicatorNormalRes);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? getRealCount() * LOOP_FACTOR : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages, which
            // setCanLoop needs because it changes the numbering.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int realPosition = toRealPosition(position);
            // Each instantiation gets a new holder and view, and nothing is recycled;
            // holderCreator is the one passed to setPages, which also creates this adapter.
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext(), realPosition);
            holder.onBind(container.getContext(), realPosition, data.get(realPosition), view);
            view.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    // Reports the real index rather than the pager position, so listeners see 0 to
                    // count-1 in loop mode as well.
                    pageClickListener.onPageClick(v, realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** 指示器的位置 */
    public enum IndicatorAlign {
        LEFT, CENTER, RIGHT
    }

    /**
     * 指示器放在底部左、中或右，左右时离边 margin
     */
    public void setIndicatorAlign(IndicatorAlign align, int margin) {
        // The margin applies only on the aligned side, and CENTER clears all margins, overriding
        // any earlier setIndicatorOffset.
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        if (align == IndicatorAlign.LEFT) {
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            params.setMargins(margin, 0, 0, 0);
        } else if (align == IndicatorAlign.RIGHT) {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.setMargins(0, 0, margin, 0);
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, 0, 0, 0);
        }
        indicatorContainer.setLayoutParams(params);
    }
}
