/*
 * A generic image carousel built on the banner widget. Its setters only store values, and setData
 * reads the delay, indicator drawables, margin and transformer once, when it builds the pages, so
 * they must be set before setData. currentType picks the page layout: 1 for full-width images, 2
 * for a mix of lucky-box entries and small images, which requires the elements to be
 * CommonBannerInfo. Page clicks go to the listener with the matching element from the list given
 * to setData.
 */
package com.yb.ballworld.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.github.skin.support.widget.SkinCompatSupportable;
import com.yb.ballworld.base.ScreenUtils;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBoxGroup;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.widget.banner.MZBannerView;
import com.yb.ballworld.common.widget.banner.holder.MZHolderCreator;
import com.yb.ballworld.common.widget.banner.holder.MZViewHolder;
import com.yb.ballworld.common.widget.banner.transformer.ScaleInTransformer;
import com.yb.ballworld.material.entity.BannerInfo;

import java.util.List;

public class CommonBannerView<T extends BannerInfo> extends FrameLayout implements SkinCompatSupportable {

    private MZBannerView bannerView;
    private ViewPager.PageTransformer pageTransformer;
    private OnItemClickListener<T> listener;
    private List<T> data;
    /**
     * A value of -1 in either indicator field makes setData skip all indicator setup.
     */
    private int selectRes;
    private int unselectRes;
    /**
     * Passed to setDelayedTime on each setData; the default is 5000.
     */
    private int delayTime;
    private int currentType;//默认为1，2是锦鲤数据
    /**
     * Used for both sides in setPageMargin; the default is the dp_6 dimension.
     */
    private int leftRightMargin;

    public CommonBannerView(@NonNull Context context) {
        this(context, null);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delayTime = 5000;
        // The default transformer. It can be replaced through setPageTransformer, and setting it
        // to null skips applying one.
        pageTransformer = new ScaleInTransformer(0.8f, (int) getContext().getResources().getDimension(R.dimen.dp_5));
        unselectRes = R.drawable.indicator_square_normal_infor;
        selectRes = R.drawable.indicator_square_selected_infor;
        leftRightMargin = (int) getContext().getResources().getDimension(R.dimen.dp_6);
        currentType = 1;
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        bannerView = (MZBannerView) inflater.inflate(R.layout.banner_common_layout, this, false);
        addView(bannerView);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener mPageChangeListener) {
        if (mPageChangeListener != null && bannerView != null) {
            bannerView.addPageChangeListener(mPageChangeListener);
        }
    }

    /**
     * 获取轮播view
     */
    public MZBannerView getBannerView() {
        return bannerView;
    }

    public void setBannerCanLoop(boolean canLoop) {
        if (bannerView != null) {
            bannerView.setCanLoop(canLoop);
        }
    }

    public void setCurrentType(int type) {
        this.currentType = type;
    }

    public void setData(List<T> data) {
        // Null or empty input returns early and keeps the previous data and pages.
        if (data == null || data.isEmpty()) {
            return;
        }
        this.data = data;
        try {
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // listener is read when a click happens. Any exception from the lookup or the
                    // callback, such as a position outside data, is printed and dropped.
                    try {
                        if (listener != null) {
                            listener.onItemClick(data.get(position), position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            bannerView.setDelayedTime(delayTime);
            // A single item neither loops nor shows an indicator.
            bannerView.setCanLoop(data.size() > 1);
            if (unselectRes != -1 && selectRes != -1) {
                bannerView.setIndicatorRes(unselectRes, selectRes);
                bannerView.setIndicatorVisible(data.size() > 1);
                // -dp2px(0) is zero, so the indicator gets no bottom padding.
                bannerView.setIndicatorPadding(0, 0, 0, -DisplayUtil.dp2px(0));
            }
            bannerView.setPages(data, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Margin and transformer are applied after setPages, using whatever values the setters
            // stored.
            bannerView.setPageMargin(leftRightMargin, leftRightMargin);
            if (pageTransformer != null) {
                bannerView.setViewPagerTransformer(pageTransformer);
            }
            bannerView.start();
        } catch (Exception e) {
            // fillInStackTrace neither logs nor rethrows, so any failure in this block passes
            // without a trace.
            e.fillInStackTrace();
        }
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setLeftRightMargin(int leftRightMargin) {
        this.leftRightMargin = leftRightMargin;
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public void setUnSelectRes(int unselectRes) {
        this.unselectRes = unselectRes;
    }

    /**
     * createView stores its views in these fields, and onBind writes to the fields instead of
     * looking anything up in its view argument. Each holder must therefore be bound only to the
     * view it created itself.
     */
    public class BannerViewHolder implements MZViewHolder<T> {
        private ImageView imageView;

        private TextView countText;
        private TextView openText;

        @Override
        public View createView(Context context, int i) {

            View view;
            if (currentType == 1) {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_common_banner_image_view, bannerView, false);
            } else if (currentType == 2) {
                // Type 2 casts the element at i to CommonBannerInfo. A lucky-box group picks the
                // box layout; otherwise the small image layout is used.
                if (((CommonBannerInfo) data.get(i)).getLuckyBoxGroup() != null) {
                    view = LayoutInflater.from(context)
                            .inflate(R.layout.entrance_lucky_box_layout, bannerView, false);
                    countText = (TextView) view.findViewById(R.id.tv_box_count);
                    openText = (TextView) view.findViewById(R.id.tv_box_open);
                } else {
                    view = LayoutInflater.from(context)
                            .inflate(R.layout.item_live_small_banner_image_view, bannerView, false);
                }

            } else {
                view = null;
            }
            imageView = (ImageView) view.findViewById(R.id.iv);

            return view;
        }


        @Override
        public void onBind(Context context, int i, final T data, View view) {
            if (data == null) {
                return;
            }
            if (currentType == 1) {
                // A default resource of 0 falls back to icon_default_hor. The image is requested
                // at screen width minus dp_24, by dp_150 high.
                int placeHolderId = data.getDefaultResId() == 0 ? R.drawable.icon_default_hor : data.getDefaultResId();

                ImgLoadUtil.loadImage(context, data.getImgUrl(), imageView, placeHolderId, (int)(ScreenUtils.getScreenWidth() - (AppUtils.getDimension(R.dimen.dp_24))), (int) AppUtils.getDimension(R.dimen.dp_150));
            } else if (currentType == 2) {
                // The element is read again from the outer data list by index i. The data
                // parameter here shadows that field.
                CommonBannerInfo commonBannerInfo = (CommonBannerInfo) CommonBannerView.this.data.get(i);
                LuckyBoxGroup luckyBoxGroup = commonBannerInfo.getLuckyBoxGroup();
                if (luckyBoxGroup != null) {
                    countText.setText(String.valueOf(luckyBoxGroup.getEnableCount()));
                    if (luckyBoxGroup.getEnableCount() == 0) {
                        // INVISIBLE rather than GONE, so a count of zero still keeps its space in
                        // the layout.
                        countText.setVisibility(INVISIBLE);
                    } else {
                        countText.setVisibility(VISIBLE);
                    }
                    imageView.setImageResource(R.drawable.ic_luck_box_golden);
                    openText.setVisibility(VISIBLE);
                } else {
                    // Entries with no lucky-box group load their image as a 52dp square.
                    ImgLoadUtil.loadImage(context, data.getImgUrl(), imageView, R.drawable.icon_default_placeholder, (int) AppUtils.getDimension(R.dimen.dp_52), (int) AppUtils.getDimension(R.dimen.dp_52));
                }
            }
        }

    }

    /**
     * No skin-specific state is refreshed here.
     */
    @Override
    public void applySkin() {
    }

    public interface OnItemClickListener<K> {
        void onItemClick(K data, int position);
    }
}
