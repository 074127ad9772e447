/*
 * An event value whose equality covers team, type and time together, so events differing in any
 * one of them are distinct.
 */
package com.yb.ballworld.baselib.data.match;

import java.util.Objects;

/**
 * One event of a match (goal, card, ...) for a team: teamId 1 is the host.
 */
public class MatchStatus {
    private int teamId;
    private int typeId;
    private int time;

    public int getTeamId() {
        return teamId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchStatus)) {
            return false;
        }
        MatchStatus that = (MatchStatus) o;
        return teamId == that.teamId && typeId == that.typeId && time == that.time;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal events always hash alike.
        return Objects.hash(teamId, typeId, time);
    }
}
