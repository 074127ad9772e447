package com.yb.ballworld.score.data;

/**
 * 赛事指数
 */
public class MatchIndex {
}
