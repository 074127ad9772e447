/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static MatchDataVM.onMatchDataItemError, which decides what the failure does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.MatchDataVM;

/** Hands a failed tournament data request to its view model. */
public class MatchDataItemErrorConsumer extends ErrorConsumer<MatchDataVM> {

    public MatchDataItemErrorConsumer(MatchDataVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchDataVM.onMatchDataItemError(callback, info);
    }
}
