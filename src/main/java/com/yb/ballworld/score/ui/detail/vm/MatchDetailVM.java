/*
 * Drives a match detail screen. It loads the match item, its tips count and follow state, and
 * related matches with odds and stats, and resolves a video play URL and viewing rights. It also
 * subscribes to room pushes. Each request publishes into its own LiveDataWrap so the screen can
 * observe the results separately. loadMatchInfo and loadMatchTimer fetch the same item but publish
 * to different holders. Before publishing, they merge in newer pushed scores and statuses held by
 * the football and basketball managers, so a slower HTTP reply does not roll back live values.
 * loadMatchRelate builds the shared request map and reuses the list-loading helpers inherited from
 * BaseScoreVM.
 */
package com.yb.ballworld.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.constant.BaseAppConfig;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.MatchListItemRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.im.iminterface.LiveDataICallback;
import com.yb.ballworld.common.im.iminterface.PushUtils;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.TimeUtil;
import com.yb.ballworld.common.utils.VidLiveUtil;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.ui.match.manager.BasketballDataManager;
import com.yb.ballworld.score.ui.match.manager.BasketballTimeManager;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;
import com.yb.ballworld.score.ui.match.scorelist.vm.BaseScoreVM;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListOddsResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListPeriodAndStatsResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;
import com.yb.ballworld.score.ui.match.scorelist.vm.RelateMatchConsumer;
import com.yb.ballworld.score.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.utils.LogUtil;

/**
 * Description:  赛事详情 比分详情页面viewModel
 */
public class MatchDetailVM extends BaseScoreVM {

    private MatchHttpApi api = new MatchHttpApi();
    /**
     * matchInfoData and matchTimerData receive the same kind of item from loadMatchInfo and
     * loadMatchTimer, kept apart so a timer refresh does not retrigger detail observers.
     */
    private LiveDataWrap<MatchItemBean> matchInfoData = new LiveDataWrap<>();
    private LiveDataWrap<MatchItemBean> matchTimerData = new LiveDataWrap<>();
    public LiveDataWrap<MatchItemBean> getMatchTimer() {
        return matchTimerData;
    }
    public LiveDataWrap<MatchItemBean> getMatchDetail() {
        return matchDetailData;
    }
    /**
     * Package-private so that MatchDetailItemCallback, in the same package, can publish into it.
     */
    LiveDataWrap<MatchItemBean> matchDetailData = new LiveDataWrap<>();
    /**
     * Receives either an externally supplied URL, the play URL parsed from the signed request, or
     * an empty string when that request fails.
     */
    public LiveDataWrap<String> videoPlayUrlData = new LiveDataWrap<>();

    public LiveDataWrap<String> relateMatchErrorData = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }
    public LiveDataWrap<Boolean> pushData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> greenLiveData = new LiveDataWrap<>();
    /**
     * focusData carries the match item with its follow flag set, and focusCountData carries the
     * integer from the tips request.
     */
    public LiveDataWrap<MatchItemBean> focusData = new LiveDataWrap<>();
    public LiveDataWrap<Integer> focusCountData = new LiveDataWrap<>();


    /**
     * 0 means no seed has been generated yet, and getRandomSeed never produces 0.
     */
    private int randomSeed;

    public LiveDataWrap<Boolean> completeData = new LiveDataWrap<>();

    /**
     * Both merged streams of loadTipsAndMatch arrive here and are told apart by runtime type.
     */
    private void handleMatchResult(Object obj) throws Exception {
        if (obj instanceof Integer) {
            focusCountData.setData((Integer) obj);
        } else if (obj instanceof MatchItemBean) {
            MatchItemBean bean = (MatchItemBean) obj;
            UserInfo userInfo = LoginManager.getUserInfo();
            // The follow lookup uses the logged-in user's uid when there is one and the device id
            // otherwise, so a logged-out follow is only found on the same device.
            if ((userInfo != null ? FollowedRepository.findByUser(bean.getMatchId(), bean.sportId, String.valueOf(userInfo.getUid()))
                    : FollowedRepository.findByDevice(bean.getMatchId(), bean.sportId, BaseHttpApi.getDeviceId())) != null) {
                bean.setFocus(1);
            } else {
                bean.setFocus(0);
            }
            focusData.setData(bean);
            // Writes the sport id into a static field of LiveHttpApi, which is state shared beyond
            // this view model.
            LiveHttpApi.liveType = bean.getSportId();
        }
    }

    private void handleMatchError(Throwable throwable) throws Exception {
        // Errors are reported with code 0 and only the throwable's message.
        focusData.setError(0, throwable.getMessage());
    }

    /**
     * Sets completeData once the merged stream has finished, after both requests have emitted.
     */
    private void handleMatchComplete() throws Exception {
        completeData.setData(true);
    }

    private void handleVideoPlayUrl(String s) throws Exception {
        Logan.debug("getVideoPlayUrl s:" + s);
        Gson gson = new Gson();
        // The body is parsed as VidLiveUtil.LiveBean and only its play URL is published.
        VidLiveUtil.LiveBean liveBean = gson.fromJson(s, VidLiveUtil.LiveBean.class);
        videoPlayUrlData.setData(liveBean.getPlayUrl());
    }

    private void handleVideoPlayUrlError(Throwable throwable) throws Exception {
        Logan.debug("getVideoPlayUrl throwable:" + throwable);
        // An empty string is published rather than an error, so observers of videoPlayUrlData get
        // a value either way.
        videoPlayUrlData.setData("");
    }

    public void loadTipsAndMatch(int matchId) {
        String introUrl = String.format("/qiutx-score/v1/tips/%s", matchId);
        // The tips request falls back to an empty stream on error, so its failure neither stops
        // the match request nor reaches handleMatchError.
        Observable<Integer> introObservable = api.getApi(RxHttp.u(introUrl)).q(Integer.class)
                .onErrorResumeNext(Observable.empty());

        String matchUrl = "/qiutx-score/v5/match/match";
        Observable<MatchItemBean> matchObservable = api.getApi(RxHttp.u(matchUrl))
                .a("id", matchId)
                .a("userId", BaseHttpApi.loadUserId())
                .q(MatchItemBean.class);

        // Results, errors and completion go to handleMatchResult, handleMatchError and
        // handleMatchComplete, and the subscription is tied to this view model through RxLife.
        Observable.merge(introObservable, matchObservable)
                .as(RxLife.e(this))
                .c(this::handleMatchResult, this::handleMatchError, this::handleMatchComplete);
    }


    public int getRandomSeed() {
        // six-digit number, generated once and then reused
        if (randomSeed == 0) {
            Random random = new Random();
            // nextInt(899999) gives 0 to 899998, so after adding 100000 the seed falls between
            // 100000 and 999998.
            randomSeed = random.nextInt(899999 - 0) + 100000;
        }
        return randomSeed;
    }

    /**
     * Loads the matches related to this one. It merges period and stats, odds, and the league list
     * into one stream handled by RelateMatchConsumer, and may also reload the match list.
     */
    public void loadMatchRelate(String matchStatusCode, int matchId, int sportType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("date", TimeUtil.formatDate(new Date(), TimeUtil.DATETIME));
        param.put("sportType", sportType);
        param.put("bookId", String.valueOf(Constants.ScoreSetConstant.INSTANCE.getBookId()));
        // userId is sent only for a positive uid, so a null or zero uid leaves it out.
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid()>0) {
            param.put("userId", BaseHttpApi.getUid());
        }
        param.put("isFormated", 1);
        param.put("loadMode", 1);
        String finishStr = getFinishState(param);
        // The request is treated as an initial one when the finish state read from the map is
        // empty or "0".
        boolean isInit = "".equals(finishStr) || finishStr.equals("0");
        // isComplete is 1 when no cached flag exists for this sport type and 0 when one does.
        // finishMatchIds are attached only in the cached, initial case, so for example a cached
        // sport on first load sends isComplete 0 plus today's match ids.
        int isComplete = !MatchListItemRepository.getCachedFlag(sportType) ? 1 : 0;
        param.put("isComplete", isComplete);
        if (isComplete == 0 && isInit) {
            param.put("finishMatchIds", MatchListItemRepository.getTodayMatchIds(sportType));
        }
        String url = BaseHttpApi.getBaseUrl() + "/qiutx-score/v2/app/getLeagueList";
        Observable<MatchRelateResponse> leagueObservable = api.getApi(RxHttp.u(url))
                .a("leagueId", matchStatusCode)
                .q(MatchRelateResponse.class)
                .subscribeOn(SchedulersUtils.applySchedulers());
        // Period and stats and odds each resume with an empty response on error, so one failing
        // does not end the merged stream. The league request has no such fallback, so its failure
        // reaches the OnError below, which publishes to relateMatchErrorData.
        onScopeStart(Observable.merge(
                loadPeriodAndStats(param).onErrorResumeNext(Observable.just(MatchListPeriodAndStatsResponseFunction.emptyResponse())),
                loadOdds(param).onErrorResumeNext(Observable.just(MatchListOddsResponseFunction.emptyResponse())),                leagueObservable).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RelateMatchConsumer(this, matchId, sportType),
                        new OnError() {

                            @Override
                            public void onFailed(ErrorInfo error) throws Exception {
                                Logan.debug("matchRelate--> onError, getThrowable=" + error.getThrowable());
                                relateMatchErrorData.setError(error.getErrorCode(), error.getErrorMsg());
                            }
                        }));
        // When getLoadMode reports 1 for this map, the match list is also reloaded with
        // RefreshType.NO_LOADING.
        if (getLoadMode(param) == 1) {
            loadMatchList(param, RefreshType.NO_LOADING);
        }
    }


    /**
     * Returns 0 when the item is null or its room id does not parse as a long; for example, "abc"
     * or a null id both give 0L.
     */
    public Long parseRoomId(MatchItemBean matchItem) {
        Long roomId = 0L;
        if (matchItem != null) {
            try {
                roomId = Long.parseLong(matchItem.getRoomId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return roomId;
    }

    public void checkUserViewPurview(long matchId) {

        onScopeStart(api.getUserViewMatchPurview(matchId, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String error) {
                greenLiveData.setData(false);
            }

            @Override
            public void onSuccess(final String responseJson) {
                try {
                    JSONObject res = new JSONObject(responseJson);
                    JSONObject data = res.getJSONObject("data");
                    boolean canLive = data.getBoolean("copyRightGreenLive");
                    greenLiveData.setData(canLive);
                    LogUtil.b("比分详情页面用户权限情况" + canLive);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    greenLiveData.setData(false);
                }
            }

        }));
    }

    public void loadVideoPlayUrl(String vid, String externalId) {
        // A non-empty externalId that is not the text "null" in any letter case is published as
        // the URL at once, and no request is sent.
        if (!TextUtils.isEmpty(externalId) && !"null".equalsIgnoreCase(externalId)) {
            videoPlayUrlData.setData(externalId);
            return;
        }

        // The request map holds appid, vid and the current time in milliseconds. A sign string is
        // built from it, passed through VidLiveUtil.md5, and added under "sign" before the request
        // goes to the m3u8 base URL.
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("vid", vid);
        String time = System.currentTimeMillis() + "";
        map.put("time", time);
        String sign = new VidLiveUtil().buildSignString(map);
        String signMD5 = new VidLiveUtil().md5(sign);
        map.put("sign", signMD5);
        String baseUrl = BaseAppConfig.getM3u8BaseUrl();
        api.getApi(RxHttp.u(baseUrl))
                .c(map)
                .n(String.class)
                .as(RxLife.e(this))
                .b(this::handleVideoPlayUrl, this::handleVideoPlayUrlError);
    }


    public LiveDataWrap<String> getVideoPlayUrl() {
        return videoPlayUrlData;
    }

    public void subscribeRoomPush(MatchItemBean matchItemBean) {
        // Pushes for the match's room are delivered into pushData through a LiveDataICallback.
        PushUtils.getInstance().subscribeRoom(String.valueOf(matchItemBean.getRoomId()), new LiveDataICallback(pushData));
    }

    /**
     * 赛事详情加载
     */
    public void loadMatchInfo(int matchId) {
        // Fetches the match item and, before publishing it to matchInfoData, overlays any newer
        // live data cached from pushes.
        onScopeStart(api.loadMatchItem(matchId, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(final MatchItemBean data) {
                // For sportId 1, the football push cache is checked under the key "PushScore_"
                // plus the match id.
                if (data.sportId == 1) {
                    Object cache = FootballDataManager.getInstance().getPushCache().get("PushScore_" + data.matchId);
                    if (cache instanceof PushScore && cache != null) {
                        PushScore pushScore = (PushScore) cache;
                        Logan.info("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + pushScore.updateTimestamp + ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + pushScore.matchId );
                        // Pushed values win only when strictly newer. With a push timestamp of
                        // 1005 and a fetched one of 1000, the pushed played time and scores
                        // replace the fetched ones, and the match time is replaced only when the
                        // pushed one is above 0.
                        if (pushScore.updateTimestamp > data.getUpdateTimestamp()) {
                            if (pushScore.matchTime > 0) {
                                data.setMatchTime(pushScore.matchTime);
                            }
                            data.setTimePlayed(pushScore.timePlayed);
                            data.setHostTeamScore(pushScore.getHostTeamScore());
                            data.setGuestTeamScore(pushScore.getGuestTeamScore());
                        }
                    }
                } else if (data.sportId == 2) {
                    // For sportId 2 the same score overlay uses the basketball push cache, and
                    // then the status held by BasketballTimeManager is reconciled.
                    Object cache = BasketballDataManager.getInstance().getPushCache().get("PushScore_" + data.matchId);
                    if (cache instanceof PushScore && cache != null) {
                        PushScore pushScore = (PushScore) cache;
                        Logan.info("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + pushScore.updateTimestamp + ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + pushScore.matchId);
                        if (pushScore.updateTimestamp > data.getUpdateTimestamp()) {
                            if (pushScore.matchTime > 0) {
                                data.setMatchTime(pushScore.matchTime);
                            }
                            data.setTimePlayed(pushScore.timePlayed);
                            data.setHostTeamScore(pushScore.getHostTeamScore());
                            data.setGuestTeamScore(pushScore.getGuestTeamScore());
                        }
                    }
                    BasketballTimeManager instance = BasketballTimeManager.INSTANCE;
                    PushStatus pushStatus = instance.getPushStatus(instance.getStatusKey(data.matchId));
                    if (pushStatus != null) {
                        // Status uses >=, unlike the strict > for scores, so at equal timestamps
                        // the pushed played time, status and status code are kept. When the
                        // fetched item is newer, its values are saved back into the manager
                        // instead.
                        if (pushStatus.getUpdateTimestamp() >= data.getUpdateTimestamp()) {
                            data.setTimePlayed(pushStatus.getTimePlayed());
                            data.setMatchStatus(pushStatus.getStatus());
                            data.setMatchStatusCode(pushStatus.getStatusCode());
                        } else {
                            instance.saveStatus(data.matchId, data.timePlayed,data.matchStatus,data.matchStatusCode, data.getUpdateTimestamp());
                        }
                    }
                }
                // Items of any other sportId are published without any overlay.
                matchInfoData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchInfoData.setError(code, msg);
            }
        }));
    }

    public void loadMatchTimer(int matchId,int time) {
        // Repeats the loadMatchInfo overlay but publishes to matchTimerData, so changes to one
        // merge path have to be mirrored in the other.
        onScopeStart(api.loadMatchItem(matchId, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(final MatchItemBean data) {
                if (data.sportId == 1) {
                    Object cache = FootballDataManager.getInstance().getPushCache().get("PushScore_" + data.matchId);
                    if (cache instanceof PushScore && cache != null) {
                        PushScore pushScore = (PushScore) cache;
                        Logan.info("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + pushScore.updateTimestamp + ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + pushScore.matchId );
                        if (pushScore.updateTimestamp > data.getUpdateTimestamp()) {
                            if (pushScore.matchTime > 0) {
                                data.setMatchTime(pushScore.matchTime);
                            }
                            data.setTimePlayed(pushScore.timePlayed);
                            data.setHostTeamScore(pushScore.getHostTeamScore());
                            data.setGuestTeamScore(pushScore.getGuestTeamScore());
                        }
                    }
                } else if (data.sportId == 2) {
                    Object cache = BasketballDataManager.getInstance().getPushCache().get("PushScore_" + data.matchId);
                    if (cache instanceof PushScore && cache != null) {
                        PushScore pushScore = (PushScore) cache;
                        Logan.info("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + pushScore.updateTimestamp + ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + pushScore.matchId);
                        if (pushScore.updateTimestamp > data.getUpdateTimestamp()) {
                            if (pushScore.matchTime > 0) {
                                data.setMatchTime(pushScore.matchTime);
                            }
                            data.setTimePlayed(pushScore.timePlayed);
                            data.setHostTeamScore(pushScore.getHostTeamScore());
                            data.setGuestTeamScore(pushScore.getGuestTeamScore());
                        }
                    }
                    BasketballTimeManager instance = BasketballTimeManager.INSTANCE;
                    PushStatus pushStatus = instance.getPushStatus(instance.getStatusKey(data.matchId));
                    if (pushStatus != null) {
                        if (pushStatus.getUpdateTimestamp() >= data.getUpdateTimestamp()) {
                            data.setTimePlayed(pushStatus.getTimePlayed());
                            data.setMatchStatus(pushStatus.getStatus());
                            data.setMatchStatusCode(pushStatus.getStatusCode());
                        } else {
                            instance.saveStatus(data.matchId, data.timePlayed,data.matchStatus,data.matchStatusCode, data.getUpdateTimestamp());
                        }
                    }
                    // Only basketball items get the caller's time as their running time, and items
                    // of other sports keep whatever the server sent.
                    data.setTimeRunning(time);
                }
                matchTimerData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchTimerData.setError(code, msg);
            }
        }));
    }

    public void reportVideoClick(Long localVideoId) {
        // Sends a click report for the given local video id, and no result is published to any
        // holder.
        onScopeStart(api.reportUserTargetClickForVideoBtn(localVideoId));
    }
    public LiveDataWrap<MatchItemBean> getMatchInfo(){
        return matchInfoData;
    }
}
