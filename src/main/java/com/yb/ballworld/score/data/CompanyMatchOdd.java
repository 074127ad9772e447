package com.yb.ballworld.score.data;

/**
 * The odds of one company for a match.
 */
public class CompanyMatchOdd {
}
