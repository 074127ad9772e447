/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamRankingVM.onRankingError, and that view model method decides what the
 * failure does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamRankingVM;

/** Hands a failed tournament ranking request to its view model. */
public class RankingErrorConsumer extends ErrorConsumer<CompetitionTeamRankingVM> {

    public RankingErrorConsumer(CompetitionTeamRankingVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamRankingVM.onRankingError(callback, info);
    }
}
