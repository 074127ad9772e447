/*
 * Holds an AI prediction as public fields: home and away scores and corners, a handicap text and
 * an analysis text.
 */
package com.yb.ballworld.baselib.api.data;

/**
 * The AI prediction of a match.
 */
public class PredictMatchBean {

    /** AI predictions left this month; "-1" or empty: not counted. */
    public String times;
    public int homeTeamScore;
    public int awayTeamScore;
    public String handicapText;
    public int homeTeamCorner;
    public int awayTeamCorner;
    public String analysis;
}
