/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamVM.onRecentMatchesError, and that view model method decides what the
 * failure does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamVM;

/** Hands a failed recent match request to its view model. */
public class RecentMatchErrorConsumer extends ErrorConsumer<CompetitionTeamVM> {

    public RecentMatchErrorConsumer(CompetitionTeamVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamVM.onRecentMatchesError(callback, info);
    }
}
