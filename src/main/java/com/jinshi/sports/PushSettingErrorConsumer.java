/*
 * Error callback with no state of its own: onFailed hands the ErrorInfo straight to the static
 * SettingProviderImpl.dispatchSettingError, so every instance behaves the same.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.score.component.provider.SettingProviderImpl;

/** Hands a failed push-settings request to SettingProviderImpl. */
public class PushSettingErrorConsumer implements OnError {

    @Override
    public void onFailed(ErrorInfo info) {
        SettingProviderImpl.dispatchSettingError(info);
    }
}
