/*
 * Error callback for one request: onFailed passes the inherited callback and the ErrorInfo to the
 * static CompetitionTeamVM.onTeamMembersError, which decides what the failure does.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.match.vm.CompetitionTeamVM;

/** Hands a failed team member request to its view model. */
public class TeamMemberErrorConsumer extends ErrorConsumer<CompetitionTeamVM> {

    public TeamMemberErrorConsumer(CompetitionTeamVM viewModel) {
        super(viewModel);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        CompetitionTeamVM.onTeamMembersError(callback, info);
    }
}
