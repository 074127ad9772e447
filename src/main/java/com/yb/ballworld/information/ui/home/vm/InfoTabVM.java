/*
 * Fetches the home tab labels and one label's news through the shared getEntity helper, each
 * result landing in its own LiveDataWrap for the screen to observe. The two requests are
 * independent, but loadNews takes its label fields from a tab the caller already has, so tabs
 * normally load first.
 */
package com.yb.ballworld.information.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.information.ui.home.bean.IndexHotEntity;
import com.yb.ballworld.information.ui.home.bean.TabEntity;

import java.util.HashMap;

/**
 * 资讯首页 tab：后台配置的标签列表
 */
public class InfoTabVM extends BaseViewModel {

    public static final String INFO_TAB_LABLES = "/qiutx-news/app/news/lable/list";

    public static final String INFO_NEWS_LIST = "/qiutx-news/app/news/list";

    /**
     * Every loadTabs call writes to this same holder, so observers see each new result or failure
     * in turn.
     */
    public LiveDataWrap<TabEntity> tabData = new LiveDataWrap<>();

    public LiveDataWrap<IndexHotEntity> newsData = new LiveDataWrap<>();

    public InfoTabVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载标签，结果（或失败）交给 tabData
     */
    public void loadTabs() {
        getEntity(new HashMap<>(), INFO_TAB_LABLES, tabData, TabEntity.class);
    }

    /**
     * Loads the news of one label (its list, bullet and special blocks); the result, or the
     * failure, goes to newsData.
     */
    public void loadNews(String lableId, int lableType, String categoryId, String mediaType, String sportType) {
        // All five values go in as given, null included; the map is filled fresh on each call, so
        // values from an earlier label never carry over.
        HashMap<String, Object> params = new HashMap<>();
        params.put("lableId", lableId);
        params.put("lableType", lableType);
        params.put("categoryId", categoryId);
        params.put("mediaType", mediaType);
        params.put("sportType", sportType);
        getEntity(params, INFO_NEWS_LIST, newsData, IndexHotEntity.class);
    }
}
