/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamVM.onPlayerInfoError, which decides what the failure does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamVM;

/** Hands a failed player info request to its view model. */
public class PlayerInfoErrorConsumer extends ErrorConsumer<CompetitionTeamVM> {

    public PlayerInfoErrorConsumer(CompetitionTeamVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamVM.onPlayerInfoError(callback, info);
    }
}
