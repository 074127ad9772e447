/*
 * Wraps one page of items of any type T; the list may be null.
 */
package com.yb.ballworld.baselib.data;

import java.util.List;

/**
 * One page of a paged list answer.
 */
public class PageResponse<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
