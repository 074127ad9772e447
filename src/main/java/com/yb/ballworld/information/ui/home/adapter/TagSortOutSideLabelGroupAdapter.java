/*
 * Shows each group as a heading over a Flexbox-wrapped RecyclerView of tag chips, giving each bind
 * a new TagSortInSideGroupAdapter over a copy of the group's tags. A tap on a chip goes from the
 * inner adapter's child-click listener through onInnerChildClick to the caller's
 * OnClickTagListener. The "more" view is hidden but is still registered as a child click on this
 * outer adapter. insideAdapter always holds the adapter of the row bound most recently.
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

import java.util.ArrayList;
import java.util.List;

public class TagSortOutSideLabelGroupAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {

    private OnClickTagListener clickTagListener;
    private TagSortInSideGroupAdapter insideAdapter;

    public interface OnClickTagListener {
        /**
         * pos is the tag's index within its group's chip list, not the position of the outer row.
         */
        void onClickTag(View view, int pos, IndexLableLetterBean tagBean);
    }

    public TagSortOutSideLabelGroupAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(R.layout.item_tag_out_side, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int pos) {
        if (item == null) {
            return;
        }
        TextView tv_title = (TextView) helper.getView(R.id.tv_title_out_side);
        helper.getView(R.id.tv_to_tag_more).setVisibility(View.INVISIBLE);
        helper.addOnClickListener(R.id.tv_to_tag_more);
        tv_title.setText(item.getTitle());
        List<IndexLableLetterBean> tag = new ArrayList<>();
        // The copy means changes the inner adapter makes to its list leave the bean's list as it
        // was. addAll needs getTagList() to be non-null. An empty list gives a heading with no
        // chips.
        tag.addAll(item.getTagList());
        RecyclerView rv_inside = helper.getView(R.id.rv_inside);
        FlexboxLayoutManager layout = new FlexboxLayoutManager(mContext);
        rv_inside.setLayoutManager(layout);
        // This field is overwritten on every bind, so getInsideAdapter returns the adapter of the
        // last group bound.
        insideAdapter = new TagSortInSideGroupAdapter(tag);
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
            // A null item, or one that is not a tag bean, ends the click here.
            if (!(o instanceof IndexLableLetterBean)) {
                return;
            }
            if (clickTagListener != null) {
                clickTagListener.onClickTag(view, position, (IndexLableLetterBean) o);
            }
        }
    }

    public TagSortInSideGroupAdapter getInsideAdapter() {
        return insideAdapter;
    }

    public void setOnClickTagListener(OnClickTagListener onClickTagListener) {
        this.clickTagListener = onClickTagListener;
    }

}
