/*
 * Adapts a MatchItemBean request result to the matchDetailData holder of a MatchDetailVM,
 * forwarding success as data and failure as an error.
 */
package com.yb.ballworld.score.ui.detail.vm;

import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.score.data.MatchItemBean;

class MatchDetailItemCallback extends ScopeCallback<MatchItemBean> {

    @Override
    public void onSuccess(MatchItemBean result) {
        viewModel.matchDetailData.setData(result);
    }

    @Override
    public void onFailed(int code, String msg) {
        viewModel.matchDetailData.setError(code, msg);
    }

    /**
     * Both callbacks dereference viewModel, so it has to be assigned before the request completes.
     */
    MatchDetailVM viewModel;

    protected MatchDetailItemCallback() {
        super(null);
    }
}
