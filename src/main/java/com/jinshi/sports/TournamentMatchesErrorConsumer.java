/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static MatchDataVM.onTournamentMatchesError, and that view model method decides what the failure
 * does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.MatchDataVM;

/** Hands a failed tournament match list request to its view model. */
public class TournamentMatchesErrorConsumer extends ErrorConsumer<MatchDataVM> {

    public TournamentMatchesErrorConsumer(MatchDataVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchDataVM.onTournamentMatchesError(callback, info);
    }
}
