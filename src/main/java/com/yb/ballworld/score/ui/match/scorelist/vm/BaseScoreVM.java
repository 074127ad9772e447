/*
 * View model behind the score lists. Every request posts the caller's parameter map to one path
 * under MatchHttpApi's base URL and maps the answer through a response function on the io
 * scheduler. loadPeriodAndStats and loadOdds return their Observable for the caller to subscribe
 * to. loadMatchList subscribes by itself, bound to this model's life, then refreshes the sport's
 * ScoreDataManager and posts its rows to matchListData.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.score.ui.match.manager.ScoreDataManager;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import rxhttp.RxHttp;

/**
 * Base of the score view models: the score list's requests (periods and stats, odds, the match
 * list), all sent with the list's parameters, and the related matches built from them.
 */
public class BaseScoreVM extends BaseViewModel {

    private MatchHttpApi scoreApi = new MatchHttpApi();

    /** 相关赛事 (see RelateMatchConsumer) */
    public LiveDataWrap<MatchRelateResponse> relateMatchData = new LiveDataWrap<>();

    /** The rows of the list model's first page (sections and day headers) after each list load. */
    public LiveDataWrap<List<MultiItemEntity>> matchListData = new LiveDataWrap<>();

    public BaseScoreVM(@NonNull Application application) {
        super(application);
    }

    /** The list's finish state in the params; "" when none is given. */
    protected String getFinishState(Map<String, Object> param) {
        // A value of any type is turned into text with String.valueOf, so 2 and "2" read the same.
        Object state = param.get("finishState");
        return state == null ? "" : String.valueOf(state);
    }

    /** The list's load mode in the params; 0 when none is given (1 also reloads the match list). */
    protected int getLoadMode(Map<String, Object> param) {
        Object mode = param.get("loadMode");
        // Only an Integer counts; a Long, or a String such as "1", gives 0.
        return mode instanceof Integer ? (Integer) mode : 0;
    }

    /** The periods and stats of the list's matches. */
    protected Observable<MatchListPeriodAndStatsResponse> loadPeriodAndStats(Map<String, Object> param) {
        // Nothing is sent until the returned Observable is subscribed, and the caller owns that
        // subscription.
        return scoreApi.getApi(RxHttp.w(scoreApi.getBaseUrl() + "/qiutx-score/v1/app/match/list/periodAndStats"))
                .c(param)
                .r(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListPeriodAndStatsResponseFunction());
    }

    /** The odds of the list's matches. */
    protected Observable<MatchListOddsResponse> loadOdds(Map<String, Object> param) {
        return scoreApi.getApi(RxHttp.w(scoreApi.getBaseUrl() + "/qiutx-score/v1/app/match/list/odds"))
                .c(param)
                .r(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListOddsResponseFunction());
    }

    /**
     * Loads the match list of the params' sport into that sport's list model, then posts the
     * model's rows to matchListData; refreshType tells the model where the refresh comes from. A
     * failure leaves the model as it is and is posted to matchListData as an error.
     */
    public void loadMatchList(Map<String, Object> param, RefreshType refreshType) {
        // The params must hold sportType as an Integer. A missing key throws a
        // NullPointerException on unboxing and any other type throws a ClassCastException, both
        // before the request starts.
        int sportType = (Integer) param.get("sportType");
        onScopeStart(scoreApi.getApi(RxHttp.w(scoreApi.getBaseUrl() + "/qiutx-score/v13/recoup/queryAllByStatus"))
                .c(param)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListResponseFunction(false, sportType))
                .as(RxLife.e(this))
                .b(response -> {
                    // The manager is refreshed before its rows are read, so matchListData always
                    // carries rows built from this response.
                    ScoreDataManager manager = ScoreDataManager.getManagerForSport(sportType);
                    manager.refreshAll(response, refreshType);
                    matchListData.setData(manager.getAllDataList(0, false));
                }, (OnError) info -> matchListData.setError(info.getErrorCode(), info.getErrorMsg())));
    }
}
