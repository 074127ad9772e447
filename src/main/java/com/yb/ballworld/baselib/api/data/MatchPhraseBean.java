package com.yb.ballworld.baselib.api.data;

/**
 * One line of a match's live text.
 */
public class MatchPhraseBean {
}
