package com.yb.ballworld.baselib.widget.drag;

/**
 * A group of tournaments of the data library; isESport is set locally for e-sport groups.
 */
public class MatchLibGroup {
    public boolean isESport;
}
