/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamScoreRankingVM.onRankingTypesError, and that view model method decides how
 * the failure is shown.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamScoreRankingVM;

/** Hands a failed ranking type request to its view model. */
public class RankingTypeErrorConsumer extends ErrorConsumer<CompetitionTeamScoreRankingVM> {

    public RankingTypeErrorConsumer(CompetitionTeamScoreRankingVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamScoreRankingVM.onRankingTypesError(callback, info);
    }
}
