/*
 * Shows each letter group as a heading over a Flexbox-wrapped RecyclerView of tag chips, building
 * a new TagSortByIndexInSideLabelLetterAdapter from the group's tag list on every bind. A tap on a
 * chip reaches the inner adapter's child-click listener, passes through onInnerChildClick and goes
 * to the OnClickTagListener that the caller registered. insideAdapter is replaced on each bind, so
 * getInsideAdapter returns the adapter of the group bound most recently.
 */
package com.yb.ballworld.information.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.yb.ballworld.information.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.List;

public class TagSortByIndexOutSideLabelLetterAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {

    private OnClickTagListener clickTagListener;
    private TagSortByIndexInSideLabelLetterAdapter insideAdapter;

    /**
     * pos is the tag's index inside its own group's list, not the position of the outer row.
     */
    public interface OnClickTagListener {
        void onClickTag(View view, int pos, IndexLableLetterBean tagBean);
    }

    public TagSortByIndexOutSideLabelLetterAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(R.layout.item_tag_out_side, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int pos) {
        if (item == null) {
            return;
        }
        // The divider under the heading is hidden but still keeps its space.
        helper.getView(R.id.view_info_tag_line).setVisibility(View.INVISIBLE);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title_out_side);
        tv_title.setText(item.getTitle());
        List<IndexLableLetterBean> tag = item.getTagList();
        // Removing the inner adapter stops a recycled row from still showing another group's
        // chips.
        if (tag == null) {
            ((RecyclerView) helper.getView(R.id.rv_inside)).setAdapter(null);
            return;
        }
        RecyclerView rv_inside = helper.getView(R.id.rv_inside);
        // A new layout manager and a new inner adapter are made on every bind, so no chip state is
        // carried between rows.
        FlexboxLayoutManager layout = new FlexboxLayoutManager(mContext);
        rv_inside.setLayoutManager(layout);
        insideAdapter = new TagSortByIndexInSideLabelLetterAdapter(tag);
        rv_inside.setAdapter(insideAdapter);
        insideAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onInnerChildClick(adapter, view, position);
        });
    }

    /**
     * item内的标签点击事件
     */
    private void onInnerChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_tag_root_view) {
            Object o = adapter.getItem(position);
            // Anything that is not a tag bean, including a null item, ends the click here.
            if (!(o instanceof IndexLableLetterBean)) {
                return;
            }
            // With no listener set, chip taps are ignored.
            if (clickTagListener != null) {
                clickTagListener.onClickTag(view, position, (IndexLableLetterBean) o);
            }
        }
    }

    public TagSortByIndexInSideLabelLetterAdapter getInsideAdapter() {
        return insideAdapter;
    }

    public void setOnClickTagListener(OnClickTagListener onClickTagListener) {
        this.clickTagListener = onClickTagListener;
    }

}
