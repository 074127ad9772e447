/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamVM.onTeamDataError, which decides what the failure does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamVM;

/** Hands a failed team data request to its view model. */
public class TeamDataErrorConsumer extends ErrorConsumer<CompetitionTeamVM> {

    public TeamDataErrorConsumer(CompetitionTeamVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamVM.onTeamDataError(callback, info);
    }
}
