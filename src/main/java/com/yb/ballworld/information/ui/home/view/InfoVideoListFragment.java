package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.information.R;

/**
 * 资讯首页的视频 tab：一个标签的视频
 */
public class InfoVideoListFragment extends BaseFragment {

    public static InfoVideoListFragment newInstance(String lableId, String categoryId,
                                                    String mediaType, String sportType) {
        InfoVideoListFragment fragment = new InfoVideoListFragment();
        Bundle args = new Bundle();
        args.putString("lableId", lableId);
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
