/*
 * Shows chat conversations as a swipeable banner in which each page holds up to two conversations
 * in a vertical list. setData splits the input into pairs, gives the pages to the banner with a
 * holder factory, and starts it. Each page then binds a RecyclerView with its own adapter, which
 * renders the name, the online count and up to five avatars. Clicks on any page reach the single
 * listener set through setListener. That listener receives the conversation and its index within
 * its own page (0 or 1), not its index in the original list.
 */
package com.yb.ballworld.material.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.utils.ScreenUtils;
import com.yb.ballworld.common.widget.STCircleImageView;
import com.yb.ballworld.common.widget.banner.MZBannerView;
import com.yb.ballworld.common.widget.banner.holder.MZHolderCreator;
import com.yb.ballworld.common.widget.banner.holder.MZViewHolder;
import com.yb.ballworld.information.R;
import com.yb.ballworld.material.model.entity.TopicChatConversation;

import java.util.ArrayList;
import java.util.List;

public class TopicHotChatRoomView extends FrameLayout {

    /**
     * Only child of this layout, created once in initView; every later call configures this same
     * banner.
     */
    private MZBannerView bannerView;
    /**
     * Read at click time, so a listener set after setData still receives clicks from pages that
     * are already bound.
     */
    private OnItemClickListener<TopicChatConversation> itemClickListener;


    public TopicHotChatRoomView(@NonNull Context context) {
        this(context, null);
    }

    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Pages built by the last successful setData, each a list of one or two conversations.
     */
    private List<List<TopicChatConversation>> conversationPages;

    private void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);


        // Inflated with this view as parent so the XML layout params are resolved, but not
        // attached until the explicit addView below.
        bannerView = (MZBannerView) inflater.inflate(R.layout.banner_common_layout, this, false);
        this.addView(bannerView);

        // Indicator drawables, padding and page margins are set once here, and setData does not
        // change them.
        bannerView.setIndicatorRes(R.drawable.indicator_square_normal_infor_ecup,
                R.drawable.indicator_square_selected_infor_ecup);
        bannerView.setIndicatorPadding(0, 0, 0, DisplayUtil.dp2px(4));
        bannerView.setPageMargin((int) context.getResources().getDimension(R.dimen.dp_0), (int) context.getResources().getDimension(R.dimen.dp_0));
    }

    /**
     * 每两个聊天室分为一页
     */
    @NonNull
    private static ArrayList<List<TopicChatConversation>> pairConversations(List<TopicChatConversation> conversations) {
        // pageSize is the ceiling of size / 2. For 5 conversations, 5 / 2 = 2, and because 5 is
        // odd it becomes 3 pages: [0,1], [2,3], [4]. An empty list yields no pages.
        ArrayList<List<TopicChatConversation>> conversationPages = new ArrayList<>();
        boolean isDouble = conversations.size() % 2 == 0;
        int pageSize = conversations.size() / 2;
        if (!isDouble) {
            pageSize += 1;
        }
        for (int j = 0; j < pageSize; j++) {
            List<TopicChatConversation> pages = new ArrayList<>();
            int left = j * 2;
            pages.add(conversations.get(left));
            int right = left + 1;
            // Only the last page can have a single entry, and that happens only when the count is
            // odd.
            if (right < conversations.size()) {
                pages.add(conversations.get(right));
            }
            conversationPages.add(pages);
        }
        return conversationPages;
    }

    public void setData(List<TopicChatConversation> conversations) {
        // Null or empty input returns early, so whatever pages were shown before stay on screen.
        if (conversations == null || conversations.isEmpty()) {
            return;
        }
        conversationPages = pairConversations(conversations);
        // With a single page, looping and the indicator are both turned off.
        bannerView.setCanLoop(conversationPages.size() > 1);
        bannerView.setIndicatorVisible(conversationPages.size() > 1);
        // A new holder is created for each page through this factory.
        bannerView.setPages(conversationPages, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        bannerView.start();

        bannerView.setCurrentItem(0);
    }

    public void setListener(OnItemClickListener<TopicChatConversation> listener) {
        this.itemClickListener = listener;
    }


    /**
     * An inner class so that its items can use the outer view's resources. A new instance is
     * created for every page bind.
     */
    class HotChatRoomAdapter extends BaseQuickAdapter<TopicChatConversation, BaseViewHolder> {

        public HotChatRoomAdapter(List<TopicChatConversation> data) {
            super(R.layout.topic_material_chat_room_item0, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopicChatConversation item, int position) {
            if (item == null) {
                return;
            }
            helper.setText(R.id.tv_room_name, ellipsizeName(item.name));
            helper.setText(R.id.tv_count, item.onlineCount + "人在线");
            LinearLayout llUsers = helper.getView(R.id.ll_users);
            // Bound rows can be reused, so old avatars are cleared first; otherwise they would
            // pile up on every bind.
            llUsers.removeAllViews();
            if (item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0) {
                for (int i = 0; i < item.userHeadImgUrls.size(); i++) {
                    // Only the first five avatars are added, although the loop still walks the
                    // whole list.
                    if (i < 5) {
                        Context context = helper.itemView.getContext();
                        // The last added avatar is flagged so it gets no overlap margin. With 7
                        // URLs, indices 0 to 4 are added and index 4 is flagged because i == 4.
                        // With 3 URLs, index 2 is flagged because it is the last one.
                        STCircleImageView imageView = createHeadImageView(context, item.userHeadImgUrls.get(i),
                                (i == item.userHeadImgUrls.size() - 1 || i == 4) ? true : false);
                        llUsers.addView(imageView);
                    }
                }
            }
        }

        private String ellipsizeName(String name) {
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            // Names longer than 10 characters keep their first 10 characters plus "...", so a
            // 12-character name becomes 13 characters. Null or empty names show as "".
            if (name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }
            return name;
        }

        private STCircleImageView createHeadImageView(Context context, String url, boolean lastOne) {
            STCircleImageView imageView = new STCircleImageView(context);
            imageView.setBorderColorRes(R.color.white);
            imageView.setCornerRadius(ScreenUtils.dp2px(context, 8));
            imageView.setBorderWidth(ScreenUtils.dp2px(context, 1));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(context, 16),
                    ScreenUtils.dp2px(context, 16));
            // A negative right margin of 5dp makes each 16dp avatar overlap the next one. The
            // flagged last avatar gets 0 so nothing sits past it.
            int right = lastOne ? 0 : -5;
            layoutParams.rightMargin = ScreenUtils.dp2px(context, right);
            imageView.setLayoutParams(layoutParams);
            ImgLoadUtil.loadHeadImage(context, url, imageView);
            return imageView;
        }
    }

    public class BannerViewHolder implements MZViewHolder<List<TopicChatConversation>> {

        @Override
        public View createView(Context context, int i) {
            // Inflated without a parent, so the layout_ attributes on the XML root are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.holder_banner_emoji, null);
            return view;
        }


        @Override
        public void onBind(Context context, int i, final List<TopicChatConversation> conversations, View view) {
            if (conversations == null) {
                return;
            }
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // A fresh layout manager and adapter are attached on every bind, so nothing from a
            // previous page carries over.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            HotChatRoomAdapter chatRoomAdapter = new HotChatRoomAdapter(conversations);
            recyclerView.setAdapter(chatRoomAdapter);

            chatRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (itemClickListener != null) {
                        // conversations is the page list captured at bind time, and position
                        // indexes it, so position is 0 or 1.
                        itemClickListener.onItemClick(conversations.get(position), position);
                    }
                }
            });

        }
    }

    public interface OnItemClickListener<K> {
        void onItemClick(K data, int position);
    }
}
