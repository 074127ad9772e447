/*
 * Loads tournament data: one MatchDataItem summary and the tournament's match list for a stage.
 * Both requests parse on the io scheduler and publish on the Android main thread. The match list
 * is first regrouped so that a header item comes before each day's matches. Each request's error
 * consumer calls the matching static error method, which writes into the same LiveDataWrap that
 * holds successful results.
 */
package com.yb.ballworld.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jinshi.sports.MatchDataItemErrorConsumer;
import com.jinshi.sports.TournamentMatchesErrorConsumer;
import com.yb.ballworld.baselib.data.MatchDataItem;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.utils.TimeUtil;
import com.yb.ballworld.match.constant.MatchHttpConstant;
import com.yb.ballworld.match.model.TournamentMatchListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class MatchDataVM extends BaseViewModel {

    public LiveDataWrap<List<MatchDataItem>> matchDataListLiveData = new LiveDataWrap<>();
    /**
     * Holds the day-grouped list, with header beans mixed in among the matches.
     */
    public LiveDataWrap<List<TournamentMatchListBean>> tournamentMatchesLiveData = new LiveDataWrap<>();
    /**
     * Filled by requestMatchDataItem and onMatchDataItemError.
     */
    public LiveDataWrap<MatchDataItem> matchDataItemLiveData = new LiveDataWrap<>();


    public MatchDataVM(@NonNull Application application) {
        super(application);
    }

    /**
     * tournamentId is sent as id together with sportId, and the reply is parsed as a single
     * object, not a list.
     */
    public void requestMatchDataItem(long tournamentId, int sportId) {
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/game/tournament/data/info")))
                        .a("id", tournamentId)
                        .a("sportId", sportId)
                        .p(new ResponseParser<MatchDataItem>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(matchDataItem -> {
                            matchDataItemLiveData.setData(matchDataItem);
                        }, new MatchDataItemErrorConsumer(this)));
    }

    /**
     * tournamentId and stageId are passed on as the strings given, with tournamentId sent as id.
     */
    public void requestTournamentMatches(int sportId, String tournamentId, String stageId) {
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/game/tournament/match/data/list")))
                        .a("sportId", sportId)
                        .a("id", tournamentId)
                        .a("stageId", stageId)
                        .p(new ResponseListParser<TournamentMatchListBean>() {
                        })
                        .map(new Function<List<TournamentMatchListBean>, List<TournamentMatchListBean>>() {
                            @Override
                            public List<TournamentMatchListBean> apply(List<TournamentMatchListBean> tournamentMatchListBeans) throws Exception {
                                // A null list is passed on as null, not turned into an empty list.
                                if (tournamentMatchListBeans == null)
                                    return null;
                                // Builds a new list and leaves the parsed list untouched.
                                List<TournamentMatchListBean> data = new ArrayList<>();
                                String time = "";
                                // Insert a header item whenever the day changes
                                for (TournamentMatchListBean bean : tournamentMatchListBeans) {
                                    // The whole date is compared, so the same day of another
                                    // year gets its own header.
                                    String showTime = TimeUtil.formatTime(TimeUtil.parseDateTime(bean.matchTime), "yyyy-MM-dd");
                                    // Only a change of date starts a header, unlike
                                    // groupMatchRecords, which also splits on tournament. The
                                    // header takes matchTime and stageName from the first match of
                                    // that day. For example, m1 and m2 on day 1 and m3 on day 2
                                    // give header, m1, m2, header, m3. If the server list is not
                                    // ordered by time, a date that comes back later gets a second
                                    // header.
                                    if (!time.equals(showTime)) {
                                        data.add(new TournamentMatchListBean(bean.matchTime, bean.stageName, 1));
                                        time = showTime;
                                    }
                                    data.add(bean);
                                }
                                return data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            tournamentMatchesLiveData.setData(list);
                        }, new TournamentMatchesErrorConsumer(this)));
    }

    // Error callbacks invoked by the error consumers passed to the requests above.

    public static void onMatchDataItemError(MatchDataVM vm, ErrorInfo info) {
        // Both error methods write into the field that their request fills on success.
        vm.matchDataItemLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onTournamentMatchesError(MatchDataVM vm, ErrorInfo info) {
        vm.tournamentMatchesLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

}
