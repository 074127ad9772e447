package com.yb.ballworld.baselib.api.data;

/**
 * One team row of football standings.
 */
public class ScoreData {
}
