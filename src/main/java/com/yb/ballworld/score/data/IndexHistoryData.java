/*
 * Holds the matching history items in a public field and the summary value behind accessors; the
 * list has no initial value, so it stays null until set.
 */
package com.yb.ballworld.score.data;

import java.util.List;

/**
 * Past matches with the same odd as this one, and the odd's summary value.
 */
public class IndexHistoryData {
    public List<IndexHistoryItem> list;
    private String valuex;

    public String getValuex() {
        return valuex;
    }

    public void setValuex(String valuex) {
        this.valuex = valuex;
    }
}
