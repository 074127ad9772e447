/*
 * Reads the sport from its arguments and requests the user's prediction record for it, with the
 * sport as a string parameter. The items appear in a RecyclerView through a two-line adapter, and
 * the loading, empty and error states are shown with the base fragment's page-state calls.
 * getPlaceholderView returns the view found in initView, so it is null before initView runs.
 */
package com.yb.ballworld.score.ui.detail.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.PredictRecord;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.utils.TimeUtil;
import com.yb.ballworld.score.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's AI prediction record of one sport: a row per read prediction (the teams and the
 * match's start), or the empty placeholder.
 */
public class MatchPredictHIstoryFragment extends BaseFragment {

    private PlaceholderView placeholderView;
    /**
     * The adapter is created with the fragment, before any view exists; initView attaches it, and
     * the data arrives later through setNewData.
     */
    private final BaseQuickAdapter<PredictRecord.Item, BaseViewHolder> adapter =
            new BaseQuickAdapter<PredictRecord.Item, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, PredictRecord.Item item, int position) {
                    // Line one pairs the home and away team names; line two is the match start
                    // formatted as year-month-day hours:minutes.
                    helper.setText(android.R.id.text1, item.getHomeTeamName() + " VS " + item.getAwayTeamName())
                            .setText(android.R.id.text2, TimeUtil.formatTime(item.getMatchTime(), "yyyy-MM-dd HH:mm"));
                }
            };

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
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // requireArguments throws if the fragment was not made through newInstance, and a missing
        // sport reads as 0.
        params.put("sportType", String.valueOf(requireArguments().getInt("sportType")));
        showPageLoading();
        new MatchHttpApi().getPredictRecord(params, new ScopeCallback<PredictRecord>(null) {
            @Override
            public void onSuccess(PredictRecord data) {
                // The list is set before the empty check, so an empty result also clears earlier
                // rows; hidePageLoading runs only when there are rows.
                adapter.setNewData(data.getList());
                if (data.getList().isEmpty()) {
                    showPageEmpty(getString(R.string.info_place_holder_no_data));
                } else {
                    hidePageLoading();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure the adapter is left as it is, so rows already shown stay, and the
                // placeholder shows the error message.
                showPageError(errMsg);
            }
        });
    }
}
