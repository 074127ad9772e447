/*
 * A node of the expandable list, carrying the match id and sport type stamped onto each battle.
 */
package com.yb.ballworld.match.model;

import com.chad.library.adapternew.base.entity.node.BaseNode;

/**
 * One battle of a player's match record, stamped with the match and its sport.
 */
public class PlayerDetailMatchBattleInfo extends BaseNode {

    public String matchId;
    public int matchType;
}
