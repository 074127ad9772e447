package com.yb.ballworld.anchor;

/**
 * The anchors streaming one match.
 */
public class MatchAnchorGroup {
}
