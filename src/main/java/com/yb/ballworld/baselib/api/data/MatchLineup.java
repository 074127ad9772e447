/*
 * Holds a match's two line-ups as public lists, each player carrying only a shirt number and a
 * name.
 */
package com.yb.ballworld.baselib.api.data;

import java.util.List;

/**
 * The line-ups of a football match.
 */
public class MatchLineup {
    public List<Player> hostPlayers;
    public List<Player> guestPlayers;

    /** A player of a line-up. */
    public static class Player {
        public int shirtNumber;
        public String name;
    }
}
