/*
 * Holds one history row's odd value and a reference back to the data that contains it; the
 * reference is transient, so serializers that honour transient leave it out.
 */
package com.yb.ballworld.score.data;

/**
 * One past match with the same odd.
 */
public class IndexHistoryItem {
    private String ovalue;
    /** Set locally on the first item: the data it came in. */
    private transient IndexHistoryData indexHistory;

    public String getOvalue() {
        return ovalue;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setIndexHistory(IndexHistoryData indexHistory) {
        this.indexHistory = indexHistory;
    }
}
