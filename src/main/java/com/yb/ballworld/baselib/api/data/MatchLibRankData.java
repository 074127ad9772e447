package com.yb.ballworld.baselib.api.data;

/**
 * Ranking data of the data library.
 */
public class MatchLibRankData {

    /**
     * One entry of a season's FIFA ranking.
     */
    public static class FifaRank {
    }

    /**
     * One player of a season's market-value ranking.
     */
    public static class PlayerRank {
    }

    /**
     * Extra data of a season's ranking.
     */
    public static class Extend {
    }
}
