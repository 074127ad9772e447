/*
 * The hot tab adds a header to the news list. Once the parent has shown the label's news, it asks
 * for the banners of the label's position. It then attaches a header built from those banners
 * together with the answer's bullet and special blocks. The request is scoped to the view model,
 * and both outcomes attach a header.
 */
package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.information.ui.home.adapter.InfoHotHeaderHelper;
import com.yb.ballworld.information.ui.home.bean.IndexHotEntity;

import java.util.List;

/**
 * 资讯首页的热门 tab：一个标签的热门资讯
 */
public class InfoHotListFragment extends InfoNewsListFragment {

    /**
     * Stores the same argument keys that InfoNewsListFragment reads in initData, so loading works
     * unchanged.
     */
    public static InfoHotListFragment newInstance(String lableId, int lableType, String categoryId,
                                                   String mediaType, String sportType) {
        InfoHotListFragment fragment = new InfoHotListFragment();
        Bundle args = new Bundle();
        args.putString("lableId", lableId);
        args.putInt("lableType", lableType);
        args.putString("categoryId", categoryId);
        args.putString("mediaType", mediaType);
        args.putString("sportType", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onNewsLoaded(IndexHotEntity data) {
        // The banners of the label's position; without them the header shows the blocks alone.
        new LiveHttpApi().getBannersByPosition(getArguments().getString("lableId"), new ScopeCallback<List<CommonBannerInfo>>(viewModel) {
            @Override
            public void onSuccess(List<CommonBannerInfo> banners) {
                // data is the same answer the parent list was filled from.
                InfoHotHeaderHelper.attachHeader(adapter, getActivity(), banners, data.getBulletBlocks(), data.getSpecialBlocks());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                InfoHotHeaderHelper.attachHeader(adapter, getActivity(), null, data.getBulletBlocks(), data.getSpecialBlocks());
            }
        });
    }
}
