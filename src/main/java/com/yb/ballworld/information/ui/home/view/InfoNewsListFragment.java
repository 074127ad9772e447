package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

/**
 * 资讯首页的资讯列表 tab：一个标签的资讯
 */
public class InfoNewsListFragment extends InfoTabPageFragment {

    public static InfoNewsListFragment newInstance(String lableId, int lableType, String categoryId,
                                                   String mediaType, String sportType) {
        InfoNewsListFragment fragment = new InfoNewsListFragment();
        Bundle args = new Bundle();
        args.putString("lableId", lableId);
        args.putInt("lableType", lableType);
        args.putString("categoryId", categoryId);
        args.putString("mediaType", mediaType);
        args.putString("sportType", sportType);
        fragment.setArguments(args);
        return fragment;
    }
}
