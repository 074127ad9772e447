/*
 * Search result row with public fields; getMatchId exposes the id that ties it to the local match
 * list.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * One match of a schedule search; the teams' full names are copied in from the local match list.
 */
public class SearchScheduleListItemBean {
    public int matchId;
    public String hostTeamFullName;
    public String guestTeamFullName;

    public int getMatchId() {
        return matchId;
    }
}
