/*
 * Fetches one tournament's team ranking for an esports title and publishes it through
 * rankingLiveData. requestRanking picks an endpoint from sportId and sends the tournament id as
 * id. It parses the reply as a list of CompetitionTeamRankingBean on the io scheduler and delivers
 * it on the Android main thread. Failures go to a RankingErrorConsumer built around this view
 * model, which calls onRankingError, so the one field carries both outcomes.
 */
package com.yb.ballworld.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jinshi.sports.RankingErrorConsumer;
import com.yb.ballworld.baselib.data.MatchEnum;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.match.constant.MatchHttpConstant;
import com.yb.ballworld.match.model.CompetitionTeamRankingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;

public class CompetitionTeamRankingVM extends BaseViewModel {

    /**
     * The only output of this class: the list on success, the error code and message on failure.
     */
    public LiveDataWrap<List<CompetitionTeamRankingBean>> rankingLiveData = new LiveDataWrap<>();

    public CompetitionTeamRankingVM(@NonNull Application application) {
        super(application);
    }

    /**
     * DOTA, CS and LOL each map to their own path; every other sportId, including an unknown code,
     * falls through to the kog path instead of failing.
     */
    public void requestRanking(long tournamentId, int sportId) {
        String url;
        if (sportId == MatchEnum.DOTA.code) {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/dota/tournament/team/rank");
        } else if (sportId == MatchEnum.CS.code) {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/csgo/tournament/team/rank");
        } else if (sportId == MatchEnum.LOL.code) {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/lol/tournament/team/rank");
        } else {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/kog/tournament/team/rank");
        }
        onScopeStart(
                getRxHttp(RxHttp.u(url))
                        .a("id", tournamentId)
                        .p(new ResponseListParser<CompetitionTeamRankingBean>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            // Runs on the main thread because observeOn comes before subscribe in
                            // the chain.
                            rankingLiveData.setData(list);
                        }, new RankingErrorConsumer(this)));

    }

    /** Publishes a failed ranking request; called by the request's error consumer. */
    public static void onRankingError(CompetitionTeamRankingVM vm, ErrorInfo info) {
        vm.rankingLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }
}
