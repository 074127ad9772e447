/*
 * Requests a match's prediction and its read mark through one MatchHttpApi, and posts each answer
 * to its own LiveDataWrap: getPredictMatch fills predictMatchResult and checkPredictMatch fills
 * aiStatusData. The two calls are independent and can be made in any order. Each success or
 * failure is posted as data or as an error carrying the server's code and message, so observers
 * decide what to show.
 */
package com.yb.ballworld.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.PredictMatchBean;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

/**
 * The AI prediction of a match, and the mark that the user has read it.
 */
public class PredictMatchVM extends BaseViewModel {

    /**
     * One client serves both requests for the life of this model.
     */
    private final MatchHttpApi api = new MatchHttpApi();
    private LifecycleOwner owner;

    public LiveDataWrap<PredictMatchBean> predictMatchResult = new LiveDataWrap<>();
    public LiveDataWrap<PredictMatchBean> predictMatchInfo = new LiveDataWrap<>();
    public LiveDataWrap<String> aiStatusData = new LiveDataWrap<>();

    public PredictMatchVM(@NonNull Application application) {
        super(application);
    }

    /** The screen the predictions are shown on. */
    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Loads the prediction; a failure keeps the server's code (133000: members only). */
    public void getPredictMatch(String matchId) {
        api.getPrediction(matchId, new ScopeCallback<PredictMatchBean>(this) {
            @Override
            public void onSuccess(PredictMatchBean data) {
                predictMatchResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                predictMatchResult.setError(errCode, errMsg);
            }
        });
    }

    /** Marks the match's prediction as read. */
    public void checkPredictMatch(String matchId) {
        api.getPredictionRead(matchId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The server's string answer is posted as it comes, with no parsing.
                aiStatusData.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                aiStatusData.setError(errCode, errMsg);
            }
        });
    }
}
