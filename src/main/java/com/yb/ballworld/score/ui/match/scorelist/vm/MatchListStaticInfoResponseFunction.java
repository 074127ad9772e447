/*
 * Copies every entry of the list, in order, into a new MatchListStaticInfoResponse; the list must
 * not be null.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Wraps the static info list.
 */
public class MatchListStaticInfoResponseFunction implements Function<List<String>, MatchListStaticInfoResponse> {

    @Override
    public MatchListStaticInfoResponse apply(List<String> list) {
        MatchListStaticInfoResponse response = new MatchListStaticInfoResponse();
        // The entries are copied into the response's own list, so later changes to the input list
        // do not reach it.
        response.infos.addAll(list);
        return response;
    }
}
