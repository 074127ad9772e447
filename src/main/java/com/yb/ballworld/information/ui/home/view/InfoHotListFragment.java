package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.information.R;

/**
 * 资讯首页的热门 tab：一个标签的热门资讯
 */
public class InfoHotListFragment extends BaseFragment {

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
    protected int getLayoutId() {
        return R.layout.fragment_info_tab_page;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
