/*
 * Error callback with no state of its own: onFailed hands the ErrorInfo straight to the static
 * MatchProviderImpl.dispatchStaticInfoError, so every instance behaves the same.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.score.component.provider.MatchProviderImpl;

/** Hands a failed score-list static info request to MatchProviderImpl. */
public class StaticInfoErrorConsumer implements OnError {

    @Override
    public void onFailed(ErrorInfo info) {
        MatchProviderImpl.dispatchStaticInfoError(info);
    }
}
