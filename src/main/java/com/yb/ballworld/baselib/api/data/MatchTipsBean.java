/*
 * Holds one tip's text in a public field that callers read directly.
 */
package com.yb.ballworld.baselib.api.data;

/**
 * One pre-match tip.
 */
public class MatchTipsBean {
    public String content;
}
