/*
 * Wraps one play's odds row for a multi-type adapter; getItemType returns the stored itemType, so
 * the adapter chooses the row layout from the play.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yb.ballworld.score.data.MatchIndex;

/**
 * 竞猜指数的一行：一种玩法（0 让球，1 大小球，2 独赢）和它的赔率
 */
public class DetailsIndexItem implements MultiItemEntity {
    public int itemType;
    /** 玩法名 */
    public String playName;
    /** 该玩法的赔率，没有时为 null */
    public MatchIndex data;

    public DetailsIndexItem(int itemType, String playName, MatchIndex data) {
        this.itemType = itemType;
        this.playName = playName;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
