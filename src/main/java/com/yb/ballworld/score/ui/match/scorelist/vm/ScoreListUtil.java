/*
 * Static helpers. The merge methods take the row's values and a push's values and return an int
 * array without touching the row, so the caller applies the result.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the live-score list: its request parameters and the rules that merge pushed counts
 * into a list row.
 */
public class ScoreListUtil {

    /** The list's current mode (0: all matches). */
    private static int listMode = 0;

    public static int getListMode() {
        return listMode;
    }

    /** The body of the list requests for a mode. */
    public static Map<String, Object> getRequestParams(int listMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", listMode);
        return params;
    }

    /**
     * Merges a pushed score into the row's score. Returns {host, guest, scorer}: scorer 0 means no
     * change (a push older than the row's timePlayed, or no score rose), 1 the host scored, 2 the
     * guest scored; with a change, host and guest are the pushed scores.
     */
    public static int[] mergeScores(int hostScore, int pushHostScore, int guestScore, int pushGuestScore, long timePlayed, long pushTimePlayed) {
        // Stale push. For example, a row at timePlayed 3000 and a push at 2900 keep the row's
        // score with scorer 0. Equal times go on to the merge.
        if (pushTimePlayed < timePlayed) {
            return new int[]{hostScore, guestScore, 0};
        }
        // The host is checked first, so if both scores rose the scorer is 1. Example: row 1-0 and
        // push 1-1 give {1, 1, 2}.
        int scorer = pushHostScore > hostScore ? 1 : pushGuestScore > guestScore ? 2 : 0;
        if (scorer == 0) {
            return new int[]{hostScore, guestScore, 0};
        }
        return new int[]{pushHostScore, pushGuestScore, scorer};
    }

    /**
     * Red cards only rise. Returns {host, guest, changed}: changed is 1 when either count rose.
     */
    public static int[] mergeRedCards(int hostRed, int pushHostRed, int guestRed, int pushGuestRed) {
        // Example: row 2-0 and push 1-1 give {2, 1, 1}. A lower pushed count never lowers the row.
        int host = Math.max(hostRed, pushHostRed);
        int guest = Math.max(guestRed, pushGuestRed);
        return new int[]{host, guest, host != hostRed || guest != guestRed ? 1 : 0};
    }
}
