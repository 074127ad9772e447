/*
 * Wraps a schedule item for a multi-type list adapter: getItemType returns the viewType given at
 * construction, so the adapter picks the row layout from it. isHotItem starts false, and nothing
 * here sets it.
 */
package com.yb.ballworld.score.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

/**
 * A match row of the score list: the match, the row's view type and its list status
 * (1 upcoming, 2 going, 3 finished, 4 unknown).
 */
public class MatchScheduleScoreBean implements MultiItemEntity {
    public MatchScheduleListItemBean match;
    public int viewType;
    public int status;
    public boolean isHotItem;

    public MatchScheduleScoreBean(MatchScheduleListItemBean match, int viewType, int status) {
        this.match = match;
        this.viewType = viewType;
        this.status = status;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
