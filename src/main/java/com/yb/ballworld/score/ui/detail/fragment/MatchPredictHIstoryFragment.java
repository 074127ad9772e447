package com.yb.ballworld.score.ui.detail.fragment;

import android.os.Bundle;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.PredictRecord;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.score.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's AI prediction record of one sport.
 */
public class MatchPredictHIstoryFragment extends BaseFragment {

    private PlaceholderView placeholderView;

    public static MatchPredictHIstoryFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("sportType", sportType);
        MatchPredictHIstoryFragment fragment = new MatchPredictHIstoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_predict_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initView() {
        placeholderView = (PlaceholderView) findView(R.id.placeholder);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("sportType", String.valueOf(requireArguments().getInt("sportType")));
        showPageLoading();
        new MatchHttpApi().getPredictRecord(params, new ScopeCallback<PredictRecord>(null) {
            @Override
            public void onSuccess(PredictRecord data) {
                hidePageLoading();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                showPageError(errMsg);
            }
        });
    }
}
