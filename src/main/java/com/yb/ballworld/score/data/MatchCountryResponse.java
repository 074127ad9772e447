package com.yb.ballworld.score.data;

/**
 * Countries and their leagues (score filter).
 */
public class MatchCountryResponse {
}
