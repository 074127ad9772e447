/*
 * Binds each picked image entry into a list cell. It loads the entry's Uri as an image, exposes
 * the delete icon as a child click, and adds a right margin between cells.
 */
package com.yb.ballworld.information.ui.home.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.InfoPublishImgBean;

import java.util.List;

public class ChoiceImgAdapter extends BaseQuickAdapter<InfoPublishImgBean, BaseViewHolder> {
    public ChoiceImgAdapter(@Nullable List<InfoPublishImgBean> data) {
        super(R.layout.item_img_or_video_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPublishImgBean item,int position) {
        ImgLoadUtil.loadImage(mContext,item.getUri().toString(),helper.getView(R.id.iv_img_multi_publish));

        // Clicks on the delete icon go to the adapter's child-click listener together with the
        // position.
        helper.addOnClickListener(R.id.iv_info_publish_del);

        // The cast assumes the cell sits directly in a RecyclerView. The margin is set again on
        // every bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // 设置图片左右间距
        layoutParams.rightMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_12);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
