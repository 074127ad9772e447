/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamVM.onTournamentsError, which decides what the failure does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamVM;

/** Hands a failed team tournament request to its view model. */
public class TournamentErrorConsumer extends ErrorConsumer<CompetitionTeamVM> {

    public TournamentErrorConsumer(CompetitionTeamVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamVM.onTournamentsError(callback, info);
    }
}
