package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

/**
 * 资讯首页的热门 tab：一个标签的热门资讯
 */
public class InfoHotListFragment extends InfoTabPageFragment {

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
}
