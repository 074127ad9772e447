/*
 * Reuses the news list with video arguments; loading, page states and read marks all come from
 * InfoNewsListFragment.
 */
package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

/**
 * 资讯首页的视频 tab：一个标签的视频
 */
public class InfoVideoListFragment extends InfoNewsListFragment {

    /**
     * No lableType is stored, so the parent's getInt reads 0 for it.
     */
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
}
