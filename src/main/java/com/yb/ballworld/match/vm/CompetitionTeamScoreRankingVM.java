/*
 * Loads world team rankings for a sport: the list of ranking types, and a page of teams for a
 * given type, region and year. Both requests choose one of two endpoint families from the
 * beijingSite flag. They run network and parsing on the io scheduler and deliver on the Android
 * main thread. Each request has its own LiveDataWrap, and its error consumer calls the matching
 * static error method, so success and failure for one request land on the same field.
 */
package com.yb.ballworld.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jinshi.sports.RankingTypeErrorConsumer;
import com.jinshi.sports.TeamRankingPageErrorConsumer;
import com.yb.ballworld.baselib.data.PageResponse;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.match.constant.MatchHttpConstant;
import com.yb.ballworld.match.model.CompetitionTeamWorldRanking;
import com.yb.ballworld.match.model.CompetitionTeamWorldRankingType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class CompetitionTeamScoreRankingVM extends BaseViewModel {

    /**
     * Filled by requestRankingTypes on success and by onRankingTypesError on failure.
     */
    public LiveDataWrap<List<CompetitionTeamWorldRankingType>> rankingTypeLiveData = new LiveDataWrap<>();
    /**
     * Keeps the whole PageResponse, not just its list; filled by requestTeamRanking and
     * onTeamRankingError.
     */
    public LiveDataWrap<PageResponse<CompetitionTeamWorldRanking>> teamRankingLiveData = new LiveDataWrap<>();

    public CompetitionTeamScoreRankingVM(@NonNull Application application) {
        super(application);
    }

    /**
     * When beijingSite is true the world rank path is used, and when it is false the t1 rank path;
     * the parameters are sent the same way to both.
     */
    public void requestTeamRanking(int sportId, int countryTeamId, int rankType, int year, boolean beijingSite) {
        String url;
        if (beijingSite) {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/world/rank");
        } else {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/t1/rank");
        }
        // sportId and rankType always go through a, while regionId and year go through b with a
        // flag that is false when the value is 0. limit is fixed at 15 and sort at desc, and no
        // page number is sent.
        onScopeStart(
                getRxHttp(RxHttp.u(url))
                        .a("sportId", sportId)
                        .a("rankType", rankType)
                        .b("regionId", countryTeamId, countryTeamId != 0)
                        .a("limit", 15)
                        .b("year", year, year != 0)
                        .a("sort", "desc")
                        .p(new ResponseParser<PageResponse<CompetitionTeamWorldRanking>>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Runs on the main thread; the parsed page is published as received,
                            // with no regrouping.
                            teamRankingLiveData.setData(response);
                        }, new TeamRankingPageErrorConsumer(this)));
    }

    /**
     * Uses the same beijingSite switch as requestTeamRanking, with the type path under each
     * family; sportId is the only parameter sent.
     */
    public void requestRankingTypes(int sportId, boolean beijingSite) {
        String url;
        if (beijingSite) {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/world/rank/type");
        } else {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/t1/rank/type");
        }
        onScopeStart(
                getRxHttp(RxHttp.u(url))
                        .a("sportId", sportId)
                        .p(new ResponseListParser<CompetitionTeamWorldRankingType>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            // Runs on the main thread and publishes the parsed type list
                            // unchanged.
                            rankingTypeLiveData.setData(list);
                        }, new RankingTypeErrorConsumer(this)));
    }

    /** Publishes a failed ranking type request; called by the request's error consumer. */
    public static void onRankingTypesError(CompetitionTeamScoreRankingVM vm, ErrorInfo info) {
        vm.rankingTypeLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /** Publishes a failed team ranking request; called by the request's error consumer. */
    public static void onTeamRankingError(CompetitionTeamScoreRankingVM vm, ErrorInfo info) {
        vm.teamRankingLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

}
