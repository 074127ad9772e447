package com.yb.ballworld.score.data;

/**
 * Tournaments and their matches (score filter).
 */
public class MatchEventFilterResponse {
}
