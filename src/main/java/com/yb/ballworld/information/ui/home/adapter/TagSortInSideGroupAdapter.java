/*
 * Binds one group's tag chips: convert sets the margins, the title, the icon, the click target and
 * the style chosen by isSelected(). updateTagStyle repaints a chip that is already shown, using
 * the same drawable and colour choices. The item count is tied to the data list alone, so the
 * number of rows shown equals the number of tags.
 */
package com.yb.ballworld.information.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.utils.ScreenUtils;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;

import java.util.List;

/**
 * Tag adapter for a group. It works like the letter tag adapter but takes its item count from the
 * adapter's current data list.
 */
public class TagSortInSideGroupAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {
    /**
     * Screen width in pixels, read once when the adapter is built, from the application context
     * rather than the adapter's own context.
     */
    int screenWidth;

    public TagSortInSideGroupAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(R.layout.item_tag_in_side, data);
        screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext());
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int pos) {
        if (item == null) {
            return;
        }
        RelativeLayout rl_tag_root_view = helper.getView(R.id.rl_tag_root_view);
        // The chip root must sit directly in a RecyclerView for the LayoutParams cast inside
        // setItemMargins to hold.
        setItemMargins(rl_tag_root_view);
        TextView tv_title_in_side = helper.getView(R.id.tv_title_in_side);
        tv_title_in_side.setText(item.getTitle());
        ImageView iv_icon_in_side = helper.getView(R.id.iv_icon_in_side);
        ImgLoadUtil.loadImage(mContext, item.getIconUrl(), iv_icon_in_side);
        // The root is a child-click target, so taps go to setOnItemChildClickListener, which the
        // outer group adapter sets.
        helper.addOnClickListener(R.id.rl_tag_root_view);
        // Both style branches run on every bind, so a recycled chip always matches its current
        // bean.
        rl_tag_root_view.setBackgroundResource(item.isSelected()?R.drawable.shape_info_sort_press:R.drawable.shape_info_sort_normal);
        tv_title_in_side.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.color_ff6b00:R.color.color_4a4a4a));
    }

    /**
     * 父标签设置item的margin
     */
    private void setItemMargins(RelativeLayout rlTagRootView) {
        //设置rlTagRootView的边距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlTagRootView.getLayoutParams();
        // On a 2.0-density screen this is about 30 px below and about 24 px on the left, with the
        // top margin set to zero.
        layoutParams.bottomMargin = DensityUtil.dp2px(15);
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = DensityUtil.dp2px(12);

    }

    /**
     * 更新标签状态
     */
    public void updateTagStyle(AppCompatActivity mActivity, View itemView, IndexLableLetterBean cRootTagBean) {
        // Each view lookup is null-checked, so a view without these ids is left untouched. The
        // caller must change the bean's selected flag before calling.
        RelativeLayout rl_tag_root_view = itemView.findViewById(R.id.rl_tag_root_view);
        if (rl_tag_root_view != null) {
            rl_tag_root_view.setBackgroundResource(cRootTagBean.isSelected()?R.drawable.shape_info_sort_press:R.drawable.shape_info_sort_normal);
        }
        TextView tv_title = itemView.findViewById(R.id.tv_title_in_side);
        if (tv_title != null) {
            tv_title.setTextColor(mActivity.getResources().getColor(cRootTagBean.isSelected() ? R.color.color_ff6b00 : R.color.color_4a4a4a));
        }
    }

    @Override
    public int getItemCount() {
        // BaseQuickAdapter's own count also adds header, footer, load-more and empty views. Here
        // only the tags count, so five tags give exactly five rows.
        return getData().size();
    }
}
