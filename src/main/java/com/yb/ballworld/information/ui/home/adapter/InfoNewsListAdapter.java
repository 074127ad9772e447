package com.yb.ballworld.information.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.IndexHotEntity;

import java.util.List;

/**
 * 资讯列表：每条资讯一行（行类型见 ListBean.getItemType），列表头由 InfoHotHeaderHelper 加上
 */
public class InfoNewsListAdapter extends BaseMultiItemQuickAdapter<IndexHotEntity.NewsBean.ListBean, BaseViewHolder> {

    public InfoNewsListAdapter(List<IndexHotEntity.NewsBean.ListBean> data) {
        super(data);
        for (int type = 1; type <= 6; type++) {
            addItemType(type, R.layout.item_info_news);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexHotEntity.NewsBean.ListBean item, int position) {
        ImageView cover = helper.getView(R.id.iv_news_cover);
        ImgLoadUtil.loadImage(mContext, item.getCoverImg(), cover);
    }
}
