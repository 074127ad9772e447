/*
 * Team entry with public id, name and logo fields for multi-type list adapters.
 */
package com.yb.ballworld.information.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchTeamBean implements MultiItemEntity {
    /**
     * Fixed at 2, since no setter exists.
     */
    private int itemType = 2;

    public int teamId;
    public String name;
    public String logo;

    @Override
    public int getItemType() {
        return itemType;
    }
}
