/*
 * Binds news rows of six view types: every row gets its title, greyed when its id is in the read
 * set, then type 4 fills a nine-image grid from the item's image list and every type but 2 loads
 * one cover image. setReadIds swaps in a new set and redraws all rows.
 */
package com.yb.ballworld.information.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.widget.multiview.NineGridView;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.loader.NineGrideViewImageLoader;
import com.yb.ballworld.information.ui.home.bean.IndexHotEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 资讯列表：每条资讯一行（行类型见 ListBean.getItemType），列表头由 InfoHotHeaderHelper 加上
 */
public class InfoNewsListAdapter extends BaseMultiItemQuickAdapter<IndexHotEntity.NewsBean.ListBean, BaseViewHolder> {

    /**
     * Empty by default, so nothing is greyed until setReadIds runs; the set passed in is kept, not
     * copied, so later changes to it show on the next redraw.
     */
    private Set<String> readIds = new HashSet<>();

    public InfoNewsListAdapter(List<IndexHotEntity.NewsBean.ListBean> data) {
        super(data);
        // 1 and 3 show one cover, 2 none, 4 an image grid, 5 and 6 are videos
        addItemType(1, R.layout.item_info_news);
        addItemType(2, R.layout.item_info_news_text);
        addItemType(3, R.layout.item_info_news);
        addItemType(4, R.layout.item_info_news_imgs);
        addItemType(5, R.layout.item_info_news_video);
        addItemType(6, R.layout.item_info_news_video);
    }

    /**
     * The ids of the news already read; their titles are greyed.
     */
    public void setReadIds(Set<String> readIds) {
        this.readIds = readIds;
        // Redraws every row because any visible title may change colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexHotEntity.NewsBean.ListBean item, int position) {
        TextView title = helper.getView(R.id.tv_news_title);
        title.setText(item.getTitle());
        // Set on every bind in both directions, since a recycled view would otherwise keep the
        // previous row's colour.
        title.setTextColor(ContextCompat.getColor(mContext,
                readIds.contains(item.getId()) ? R.color.color_999999 : R.color.color_1e1e1e));
        // Chosen by view type, not item fields, so it always matches the layout the holder was
        // made from.
        if (helper.getItemViewType() == 4) {
            List<String> urls = new ArrayList<>();
            // Keeps the list order, so grid cell i shows the i-th image of the item.
            for (IndexHotEntity.NewsBean.ListBean.NewsImgsBean img : item.getImgList()) {
                urls.add(img.getImgUrl());
            }
            NineGridView grid = helper.getView(R.id.ngv_news_imgs);
            // A new loader is made on every bind.
            grid.setImageLoader(new NineGrideViewImageLoader());
            grid.setImageUrls(urls);
        } else if (helper.getItemViewType() != 2) {
            ImageView cover = helper.getView(R.id.iv_news_cover);
            ImgLoadUtil.loadImage(mContext, item.getCoverImg(), cover);
        }
    }
}
