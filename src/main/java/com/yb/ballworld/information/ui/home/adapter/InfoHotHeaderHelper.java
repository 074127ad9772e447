/*
 * Builds the header that sits above the hot news list and installs it on an InfoNewsListAdapter.
 * attachHeader inflates one header view and fills its banner carousel and its scrolling headline
 * flipper. It sets the special section's top margin from whether headlines were shown, then
 * replaces any existing header and refreshes the list. Banner pages are created through
 * BannerViewHolder, and taps on banners or headlines go to BannerClickManager or
 * NavigateToDetailUtil.
 */
package com.yb.ballworld.information.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yb.ballworld.base.ScreenUtils;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.utils.BannerClickManager;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.widget.banner.MZBannerView;
import com.yb.ballworld.common.widget.banner.holder.MZViewHolder;
import com.yb.ballworld.common.widget.banner.transformer.ScaleInTransformer;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.hot.BulletBlocks;
import com.yb.ballworld.information.ui.home.bean.hot.SpecialBlocks;
import com.yb.ballworld.information.ui.home.utils.NavigateToDetailUtil;
import com.yb.ballworld.skin.SkinUpdateManager;

import java.util.List;

/**
 * 热门资讯头部辅助类
 */
public class InfoHotHeaderHelper {

    // ==================== Banner区域 ====================

    /**
     * 初始化Banner轮播图
     */
    private static void initBanner(Context context, List<CommonBannerInfo> bannerList, View header) {
        // Indicator style, padding and right alignment are set even when the banner ends up
        // hidden.
        MZBannerView convenientBanner = header.findViewById(R.id.convenientBanner);
        convenientBanner.setIndicatorRes(
                R.drawable.indicator_info_hots_news_normal,
                R.drawable.indicator_square_selected_infor);
        //设置位置坐标
        convenientBanner.setIndicatorPadding(
                0,
                DisplayUtil.dp2px(3),
                0,
                0);
        convenientBanner.setIndicatorAlign(
                MZBannerView.IndicatorAlign.RIGHT,
                (int) context.getResources().getDimension(R.dimen.dp_12));

        // A null or empty list hides the whole carousel and skips paging setup.
        if (bannerList == null || bannerList.isEmpty()) {
            convenientBanner.setVisibility(View.GONE);
        } else {
            convenientBanner.setVisibility(View.VISIBLE);
            //5S切换
            convenientBanner.setDelayedTime(5000);
            // With one banner, looping and the indicator are turned off, so the single page stays
            // still. Two or more pages rotate every 5000 ms.
            convenientBanner.setCanLoop(bannerList.size() > 1);
            convenientBanner.setIndicatorVisible(bannerList.size() > 1);
            // The factory makes a new holder for each page, and every holder shares the same list
            // for click lookup.
            convenientBanner.setPages(bannerList, () -> createBannerHolder(bannerList, context));
            convenientBanner.setPagePadding(
                    (int) context.getResources().getDimension(R.dimen.dp_6),
                    (int) context.getResources().getDimension(R.dimen.dp_6));
            convenientBanner.setViewPagerTransformer(new ScaleInTransformer(0.8F, (int) convenientBanner.getContext().getResources().getDimension(R.dimen.dp_5)));
            convenientBanner.start();
        }
    }

    /**
     * 创建Banner ViewHolder
     */
    private static MZViewHolder createBannerHolder(List<CommonBannerInfo> bannerList, Context context) {
        // The listener maps a page tap back to the list entry at that position.
        return new BannerViewHolder(bannerList.size(), (view, position) -> onBannerClick(bannerList, context, view, position));
    }

    /**
     * Banner ViewHolder
     */
    static class BannerViewHolder implements MZViewHolder<CommonBannerInfo> {
        /**
         * Filled by createView and read by onBind and onItemClick, so createView must run first
         * for this holder.
         */
        private ImageView bannerImage;
        private TextView titleText;
        private int itemCount;
        private int screenWidth;
        private MZBannerView.BannerPageClickListener clickListener;

        BannerViewHolder(int itemCount, MZBannerView.BannerPageClickListener listener) {
            this.itemCount = itemCount;
            this.clickListener = listener;
            screenWidth = ScreenUtils.getScreenWidth();
        }

        @Override
        public View createView(Context context, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_banner_item, null);
            bannerImage = view.findViewById(R.id.banner_image);
            titleText = view.findViewById(R.id.tv_banner_title);
            return view;
        }

        @Override
        public void onBind(Context context, int position, CommonBannerInfo item, View view) {
            // Example: on a 1080px screen at density 3, the image is requested at 1080 - 72 = 1008
            // by 450 px.
            int bannerWidth = (int) (screenWidth - AppUtils.getDimension(com.yb.ballworld.baselib.R.dimen.dp_24));
            int bannerHeight = (int) AppUtils.getDimension(com.yb.ballworld.baselib.R.dimen.dp_150);

            // The placeholder follows the skin mode active when the page binds.
            int defaultImg = SkinUpdateManager.getInstance().isDarkMode() ?
                    R.drawable.icon_default_hor_for_hot_dark : R.drawable.icon_default_hor_for_hot;

            ImgLoadUtil.loadResizedImage(context, item.getImgUrl(), bannerImage, defaultImg, bannerWidth, bannerHeight);
            titleText.setText(item.getTitle());

            bannerImage.setOnClickListener(v -> onItemClick(position, v));
        }

        private void onItemClick(int position, View view) {
            if (clickListener != null) {
                // Reports bannerImage rather than the tapped view, together with the page
                // position.
                clickListener.onPageClick(bannerImage, position);
            }
        }
    }

    // ==================== 弹幕区域 ====================

    /**
     * 初始化弹幕滚动
     */
    private static boolean initBulletFlipper(Context context, List<BulletBlocks> bulletList, View header) {
        LinearLayout hotRunLayout = header.findViewById(R.id.ll_hot_run);
        ViewFlipper flipper = header.findViewById(R.id.viewflipper);
        // Cleared first so that a repeated call does not keep old headlines alongside new ones.
        flipper.removeAllViews();

        // Returning false tells attachHeader to use the dp_4 top margin for the special section.
        if (bulletList == null || bulletList.isEmpty()) {
            hotRunLayout.setVisibility(View.GONE);
            return false;
        }

        hotRunLayout.setVisibility(View.VISIBLE);
        flipper.requestLayout();

        for (BulletBlocks item : bulletList) {
            String title = item.getTitle();
            View itemView = View.inflate(context, R.layout.header_view_flipper_run_item, null);
            TextView textView = itemView.findViewById(R.id.tv_kill_push);
            // A blank title shows a dash placeholder instead of an empty row.
            textView.setText(TextUtils.isEmpty(title) ? "----" : title);
            flipper.addView(itemView);

            String contentId = item.getContentId();
            int sportId = item.getSportId();
            String homeTeamName = item.getHomeTeamName();
            // Team ids arrive as strings and are converted with StringParser before the click
            // lambda captures them.
            int homeTeamId = StringParser.toInt(item.getHomeTeamId());
            int guestTeamId = StringParser.toInt(item.getGuestTeamId());

            itemView.setOnClickListener(v -> onBulletClick(context, sportId, contentId, homeTeamName, homeTeamId, guestTeamId, v));
        }
        // Auto-flipping is enabled only when there are at least two headlines.
        flipper.setAutoStart(bulletList.size() > 1);
        return true;
    }

    // ==================== Header组装 ====================

    /**
     * 添加头部View到列表
     */
    public static void attachHeader(InfoNewsListAdapter adapter, Context context,
                                    List<CommonBannerInfo> banners,
                                    List<BulletBlocks> bullets,
                                    SpecialBlocks specialBlocks) {
        // Any exception raised while building the header is printed and swallowed. The old header
        // is removed only after building succeeds, so a failure there keeps it in place.
        try {
            View header = View.inflate(context, R.layout.item_head_view, null);

            initBanner(context, banners, header);
            boolean hasBullets = initBulletFlipper(context, bullets, header);

            // 专题区域顶部间距
            View rvSpecial = header.findViewById(R.id.rv_special);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvSpecial.getLayoutParams();
            // dp_m_2 applies when headlines are shown, and dp_4 when they are hidden.
            params.topMargin = (int) (hasBullets
                    ? context.getResources().getDimension(R.dimen.dp_m_2)
                    : context.getResources().getDimension(R.dimen.dp_4));

            adapter.removeAllHeaderView();
            // Removing all headers first keeps exactly one header at index 0 across repeated
            // calls.
            adapter.addHeaderView(header, 0);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onBulletClick(Context context, int sportId, String contentId,
                                      String homeTeamName, int homeTeamId, int guestTeamId, View v) {
        NavigateToDetailUtil.toDetail(context, sportId, contentId, homeTeamName, homeTeamId, guestTeamId);
    }

    private static void onBannerClick(List<CommonBannerInfo> data, Context mContext, View view, int position) {
        //统一管理item的事件
        CommonBannerInfo dataItem = data.get(position);
        // The cast requires the context given to attachHeader to be an Activity.
        BannerClickManager.handleClick((Activity) mContext, dataItem);
    }
}
