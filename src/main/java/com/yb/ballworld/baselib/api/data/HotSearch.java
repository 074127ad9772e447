/*
 * Immutable holder for one search word, set once through the constructor and read through getName.
 */
package com.yb.ballworld.baselib.api.data;

/**
 * A search word: a hot search or one of the user's recent searches.
 */
public class HotSearch {

    private String name;

    public HotSearch(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
