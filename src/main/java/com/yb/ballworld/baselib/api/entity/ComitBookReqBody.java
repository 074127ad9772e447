/*
 * Wraps the list of subscribed companies that one save request sends; only a getter is exposed.
 */
package com.yb.ballworld.baselib.api.entity;

import java.util.List;

/**
 * The user's odds-company subscriptions to save.
 */
public class ComitBookReqBody {
    private List<ComitBookBean> comitBookList;

    public List<ComitBookBean> getComitBookList() {
        return comitBookList;
    }
}
