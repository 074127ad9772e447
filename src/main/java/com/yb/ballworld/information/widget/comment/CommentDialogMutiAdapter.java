/*
 * Binds the comment dialog rows by item type. A type 4 row gets only its clickable empty area.
 * Types 1 and 2 share one layout and show the nickname, content, like count and like state. Taps
 * on rl_group, ll_like and rl_comment_empty go through the adapter's child-click mechanism. The
 * reply count on a top-level row is the only view that calls EventClickListener directly.
 */
package com.yb.ballworld.information.widget.comment;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.CommentBean;

import java.util.List;

/**
 * 评论弹框列表：1 评论，2 回复，4 没有评论的占位行。
 * 可点的子视图带上行的类型作为 tag，由宿主的子视图点击监听区分。
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private EventClickListener eventClickListener;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        // Types 1 and 2 inflate the same layout and differ only in how convert treats them.
        addItemType(1, R.layout.item_comment_dialog);
        addItemType(2, R.layout.item_comment_dialog);
        addItemType(4, R.layout.item_comment_dialog_empty);
    }

    public void setEventClickListener(EventClickListener listener) {
        eventClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity entity, int position) {
        int type = entity.getItemType();
        if (type == 4) {
            helper.getView(R.id.rl_comment_empty).setTag(4);
            helper.addOnClickListener(R.id.rl_comment_empty);
            return;
        }
        // Every row that is not type 4 is cast here, so list data of types 1 and 2 must be
        // CommentBean.ListBean.
        CommentBean.ListBean item = (CommentBean.ListBean) entity;
        helper.setText(R.id.tv_comment_nickname, item.getNickName());
        helper.setText(R.id.tv_comment_content, item.getContent2());
        helper.setText(R.id.tv_comment_like_count, String.valueOf(item.getLikeCount()));
        helper.getView(R.id.ll_like).setSelected(item.isLike());
        // The tag holds the row type, for example 2 for a reply, so a single child-click handler
        // can tell a reply's like from a comment's like.
        helper.getView(R.id.rl_group).setTag(type);
        helper.getView(R.id.ll_like).setTag(type);
        helper.addOnClickListener(R.id.rl_group);
        helper.addOnClickListener(R.id.ll_like);
        View replies = helper.getView(R.id.tv_comment_replies);
        // Shown only on type 1 rows that have replies not all displayed yet. For example, sonNum 3
        // with isDisplayAllReply false shows "3" followed by the info_num_reply text.
        if (type == 1 && item.getSonNum() > 0 && !item.isDisplayAllReply()) {
            replies.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comment_replies, item.getSonNum() + AppUtils.getString(R.string.info_num_reply));
            replies.setOnClickListener(v -> {
                if (eventClickListener != null) {
                    // The position is read at click time, so it stays correct after rows above are
                    // inserted or removed.
                    eventClickListener.onShowReplies(helper.getBindingAdapterPosition(), item);
                }
            });
        } else {
            // Hidden explicitly because a recycled view may still be visible from the row it
            // showed before.
            replies.setVisibility(View.GONE);
        }
    }

    public interface EventClickListener {
        void onShowReplies(int pos, CommentBean.ListBean item);
    }
}
