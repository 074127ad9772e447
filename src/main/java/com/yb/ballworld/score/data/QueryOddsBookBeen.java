package com.yb.ballworld.score.data;

/**
 * One odds company (book).
 */
public class QueryOddsBookBeen {
}
