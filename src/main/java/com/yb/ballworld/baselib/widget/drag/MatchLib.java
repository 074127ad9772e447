package com.yb.ballworld.baselib.widget.drag;

/**
 * A tournament of the data library.
 */
public class MatchLib {
}
