/*
 * Named group of MatchLib entries: name and list have getters only, while isESport is a public
 * field anyone can set. list is returned as held and may be null.
 */
package com.yb.ballworld.baselib.widget.drag;

/**
 * A group of tournaments of the data library; isESport is set locally for e-sport groups.
 */
public class MatchLibGroup {
    public boolean isESport;

    private String name;
    private java.util.List<MatchLib> list;

    public String getName() {
        return name;
    }

    public java.util.List<MatchLib> getList() {
        return list;
    }
}
