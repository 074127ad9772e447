/*
 * Binds picture slots for the auth form. A slot without an image shows a fixed mipmap with its
 * delete button hidden. A slot with an image shows the decoded file and a delete button, and a
 * click on that button hands the whole list and the slot position to a registered listener.
 */
package com.yb.ballworld.information.ui.auth.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.utils.ImageUtils;
import com.yb.ballworld.common.utils.ScreenUtils;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.auth.data.AuthImgBean;

import java.util.List;

public class AuthImgAdapter extends BaseQuickAdapter<AuthImgBean, BaseViewHolder> {

    /**
     * Stays null until setDataChangedListener is called, and delete clicks do nothing while it is
     * null.
     */
    private DataChangedListener dataChangedListener = null;

    private int imageSize;

    public static interface DataChangedListener {
        public void onImageRemoved(List<AuthImgBean> data, int position);
    }

    public AuthImgAdapter() {
        super(R.layout.item_auth_img);
        // Screen width minus b(36), divided by 3 as integers so any remainder is dropped, giving
        // one third of the remaining width per image.
        imageSize = (ScreenUtils.getScreenWidth(AppContext.getContext()) - DensityUtil.b(36)) / 3;
    }

    @Override
    protected void convert(final BaseViewHolder holder, AuthImgBean data, final int position) {
        ImageView ivAuthImg = holder.getView(R.id.ivAuthImg);
        ImageView ivDelete = holder.getView(R.id.ivDelete);
        if (data.getImage() == null) {
            ivAuthImg.setScaleType(ImageView.ScaleType.FIT_XY);
            ivAuthImg.setImageResource(R.mipmap.gx_gj);
            ivDelete.setVisibility(View.GONE);
        } else {
            ivAuthImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivAuthImg.setImageBitmap(ImageUtils.decodeBitmap(data.getImagePath()));
            ivDelete.setVisibility(View.VISIBLE);
        }

        // The adapter removes nothing itself. The listener receives the getData() list and the
        // position captured when this row was bound, so any removal and refresh are left to the
        // listener.
        ivDelete.setOnClickListener((e) -> {
            List<AuthImgBean> data1 = getData();
            if (dataChangedListener != null) {
                dataChangedListener.onImageRemoved(data1, position);
            }
        });
    }

    public void setDataChangedListener(DataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }
}
