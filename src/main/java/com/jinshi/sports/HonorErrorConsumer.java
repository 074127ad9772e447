/*
 * Forwards onFailed to the static CompetitionTeamVM.onTeamHonorError rather than to MatchHttpApi,
 * passing the inherited CompetitionTeamVM field and the ErrorInfo as received.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamVM;

/** Hands a failed team honor request to its view model. */
public class HonorErrorConsumer extends ErrorConsumer<CompetitionTeamVM> {

    public HonorErrorConsumer(CompetitionTeamVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamVM.onTeamHonorError(callback, info);
    }
}
