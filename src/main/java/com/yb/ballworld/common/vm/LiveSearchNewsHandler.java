package com.yb.ballworld.common.vm;

import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;

import java.util.List;

/**
 * Builds the news list shown with a live search result.
 */
public interface LiveSearchNewsHandler {

    List<Object> buildNewsList(LiveSearch liveSearch);
}
