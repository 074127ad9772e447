/*
 * A node of the expandable player record list: either a parsed match record or a built header that
 * holds only the day and tournament.
 */
package com.yb.ballworld.match.model;

import com.chad.library.adapternew.base.entity.node.BaseNode;

import java.util.List;

/**
 * A player's match record, or the header of a tournament and day (itemType 0), with the match's
 * battles as expandable children.
 */
public class PlayerDetailMatchRecord extends BaseNode {

    public String matchId;
    public String matchTime;
    public String tournamentName;
    public List<PlayerDetailMatchBattleInfo> matchBattleInfo;
    /**
     * Gson skips transient fields, so expandNode, itemType and expanded are set only on the client
     * and never read from or written to JSON.
     */
    public transient List<BaseNode> expandNode;
    public transient int itemType = -1;
    private transient boolean expanded;

    /** Used by Gson, so a parsed record keeps itemType -1 (a record, not a header). */
    public PlayerDetailMatchRecord() {
    }

    public PlayerDetailMatchRecord(String matchTime, String tournamentName, int itemType) {
        this.matchTime = matchTime;
        this.tournamentName = tournamentName;
        this.itemType = itemType;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
