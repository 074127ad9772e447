/*
 * A non-looping pager that shows one MatchLibBarView per element of the list given to setData2 and
 * opens at a chosen page. Each element is cast to a raw List when bound, so T must be a list type
 * that MatchLibBarView.setData accepts. Indicator drawables are set once at construction; setData2
 * sets visibility, offset and the start page on each call.
 */
package com.yb.ballworld.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.MatchLibBarView;
import com.yb.ballworld.common.widget.banner.MZBannerView;
import com.yb.ballworld.common.widget.banner.holder.MZHolderCreator;
import com.yb.ballworld.common.widget.banner.holder.MZViewHolder;

import java.util.List;

public class MatchLibGraphView<T> extends FrameLayout {

    private MZBannerView bannerView;
    private List<T> items;
    private OnItemClickListener<T> listener;

    public MatchLibGraphView(@NonNull Context context) {
        this(context, null);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        bannerView = (MZBannerView) inflater.inflate(R.layout.banner_common_layout, this, false);
        addView(bannerView);
        // Drawables are set here once; later calls only change their visibility and offset.
        bannerView.setIndicatorRes(R.drawable.indicator_square_normal_infor2,
                R.drawable.indicator_square_selected_infor);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener mPageChangeListener) {
        if (mPageChangeListener != null && bannerView != null) {
            bannerView.addPageChangeListener(mPageChangeListener);
        }
    }

    /**
     * position is the page to open; with 4 items and position 2, the third page is shown. Null or
     * empty data returns early and keeps the current pages.
     */
    public void setData2(List<T> data, int position) {
        if (data == null || data.isEmpty()) {
            return;
        }
        try {
            this.items = data;
            // Looping is always off, so the first and last pages are hard ends.
            bannerView.setCanLoop(false);
            bannerView.setIndicatorVisible(data.size() > 1);
            bannerView.setPages(data, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // The dp_25 dimension is used as the indicator's bottom offset.
            int dimensionPixelOffset = (int) bannerView.getContext().getResources().getDimension(R.dimen.dp_25);
            bannerView.setIndicatorOffset(0, 0, 0, dimensionPixelOffset);
            bannerView.start();

            // Applied after start so the pager opens on the requested page instead of the first
            // one.
            bannerView.setCurrentItem(position);
        } catch (Exception e) {
            // Exceptions during setup are printed and not rethrown.
            e.printStackTrace();
        }
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public class BannerViewHolder implements MZViewHolder<T> {

        @Override
        public View createView(Context context, int i) {
            // Bar views are built in code, with no layout inflated for them.
            MatchLibBarView barView = new MatchLibBarView(context);
            return barView;
        }


        @Override
        public void onBind(Context context, int i, final T data, View view) {
            if (data != null && view != null && view instanceof MatchLibBarView) {
                MatchLibBarView matchLibBarView = (MatchLibBarView) view;
                // Raw cast: a non-List element throws ClassCastException at bind time.
                matchLibBarView.setData((List) data);
            }
        }
    }

    public interface OnItemClickListener<K> {

    }
}
