/*
 * Groups matches for display: matchTime and tournamentName label a group, and matchMainInfo is the
 * group's own match.
 */
package com.yb.ballworld.match.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's recent match; the first match of a day and tournament also holds the later ones of the
 * same day and tournament (listItem).
 */
public class CompetetionRecentMatchBean {

    public String matchTime;
    public String tournamentName;
    private MatchMainInfo matchMainInfo;
    private List<MatchMainInfo> listItem;

    public MatchMainInfo getMatchMainInfo() {
        return matchMainInfo;
    }

    /**
     * The list is created on the first add, so it stays null on a bean that never received further
     * matches.
     */
    public void addListItem(MatchMainInfo info) {
        if (listItem == null) {
            listItem = new ArrayList<>();
        }
        listItem.add(info);
    }

    /** The teams and score of one match. */
    public static class MatchMainInfo {
    }
}
