/*
 * Error callback with no state of its own: onFailed hands the ErrorInfo straight to the static
 * MatchProviderImpl.dispatchQueryError, so every instance behaves the same.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.score.component.provider.MatchProviderImpl;

/** Hands a failed score-list odds request to MatchProviderImpl. */
public class OddsErrorConsumer implements OnError {

    @Override
    public void onFailed(ErrorInfo info) {
        MatchProviderImpl.dispatchQueryError(info);
    }
}
