/*
 * Forwards onFailed to the static CompetitionTeamVM.onHonorStatisticsError rather than to
 * MatchHttpApi, passing the inherited CompetitionTeamVM field and the received ErrorInfo
 * unchanged.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamVM;

/** Hands a failed honor statistics request to its view model. */
public class HonorStatisticsErrorConsumer extends ErrorConsumer<CompetitionTeamVM> {

    public HonorStatisticsErrorConsumer(CompetitionTeamVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamVM.onHonorStatisticsError(callback, info);
    }
}
