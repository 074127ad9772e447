/*
 * Carries only the player's match records, in a public list.
 */
package com.yb.ballworld.match.model;

import java.util.List;

/**
 * A player's detail page: the match records, grouped by tournament and day once loaded.
 */
public class PlayerDetailInfoData {

    public List<PlayerDetailMatchRecord> matchRecord;
}
