/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamScoreRankingVM.onTeamRankingError, and that view model method decides how
 * the failure is shown.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamScoreRankingVM;

/** Hands a failed team ranking request to its view model. */
public class TeamRankingPageErrorConsumer extends ErrorConsumer<CompetitionTeamScoreRankingVM> {

    public TeamRankingPageErrorConsumer(CompetitionTeamScoreRankingVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamScoreRankingVM.onTeamRankingError(callback, info);
    }
}
