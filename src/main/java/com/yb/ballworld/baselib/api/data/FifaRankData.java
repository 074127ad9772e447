package com.yb.ballworld.baselib.api.data;

/**
 * One entry of a world ranking (club or country).
 */
public class FifaRankData {
}
