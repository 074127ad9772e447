/*
 * Sends the app's match-data requests (scores, live events, statistics, rankings, odds, player and
 * team records, follows, bookings and push settings) through the builder from the inherited
 * getApi. Each result goes to a callback or LiveDataWrap supplied by the caller. A request method
 * builds a URL from getBaseUrl() or getLiveBaseUrl() and adds its fields. It then usually passes
 * the callback's owner to RxLife and subscribes with a success lambda and a GetXxxOnError object.
 * Private success helpers reshape data first (handicap strings through YaPanTransformation, booked
 * or e-sport flags, keyed tennis JSON), and private Failed helpers, wrapped by public static Error
 * bridges through sneakyThrow, turn ErrorInfo into onFailed.
 */
package com.yb.ballworld.baselib.api;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.collection.SimpleArrayMap;

import capture.utils.SchedulersUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import com.alibaba.fastjson.JSONArray;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.gson.Gson;
import com.jinshi.sports.AddAppointmentOnError;
import com.jinshi.sports.AddHotTournamentFollowOnError;
import com.jinshi.sports.CancelAppointmentOnError;
import com.jinshi.sports.FetchMatchPhrasesOnError;
import com.jinshi.sports.GetAllRecentRecordsOnError;
import com.jinshi.sports.GetBaseballScoreOnError;
import com.jinshi.sports.GetBasketballContrastOnError;
import com.jinshi.sports.GetBasketballHalfFullStatOnError;
import com.jinshi.sports.GetBasketballIntegralRankOnError;
import com.jinshi.sports.GetBasketballLeagueRankOnError;
import com.jinshi.sports.GetBasketballPlayerStatOnError;
import com.jinshi.sports.GetBasketballPlayerStatV4OnError;
import com.jinshi.sports.GetBasketballPromotionChartOnError;
import com.jinshi.sports.GetBasketballSeasonExtendOnError;
import com.jinshi.sports.GetBasketballSurveyDigitalOnError;
import com.jinshi.sports.GetBasketballSurveyInfoOnError;
import com.jinshi.sports.GetBasketballTeamStatOnError;
import com.jinshi.sports.GetBestStatHotScoreOnError;
import com.jinshi.sports.GetBestStatNewOnError;
import com.jinshi.sports.GetBestStatsOnError;
import com.jinshi.sports.GetBestTypeTeamsOnError;
import com.jinshi.sports.GetBookCustomDataOnError;
import com.jinshi.sports.GetClubRankOnError;
import com.jinshi.sports.GetClubRankSelectOnError;
import com.jinshi.sports.GetCoachInfoOnError;
import com.jinshi.sports.GetCompanyMatchOddOnError;
import com.jinshi.sports.GetCorrectScoreStatOnError;
import com.jinshi.sports.GetCountryLeftOnError;
import com.jinshi.sports.GetDataStatsOnError;
import com.jinshi.sports.GetDataTypesOnError;
import com.jinshi.sports.GetEsportMatchAnchorOnError;
import com.jinshi.sports.GetEsportTournamentDataOnError;
import com.jinshi.sports.GetFavoriteTeamTrackingOnError;
import com.jinshi.sports.GetFifaRankInfoOnError;
import com.jinshi.sports.GetFilterConfigsOnError;
import com.jinshi.sports.GetFollowHotOnError;
import com.jinshi.sports.GetFollowTournamentListOnError;
import com.jinshi.sports.GetFollowTournamentsOnError;
import com.jinshi.sports.GetGapStatsOnError;
import com.jinshi.sports.GetGoalDistributeOnError;
import com.jinshi.sports.GetGoalDistributionOnError;
import com.jinshi.sports.GetGoalStatRateOnError;
import com.jinshi.sports.GetHalfFullStatListOnError;
import com.jinshi.sports.GetHistorySameOddInfoOnError;
import com.jinshi.sports.GetHistorySameOddOnError;
import com.jinshi.sports.GetHostAndGuestHistoryOnError;
import com.jinshi.sports.GetHostGuestFbHistoryOnError;
import com.jinshi.sports.GetIncrementPhrasesOnError;
import com.jinshi.sports.GetIntegralAppendOnError;
import com.jinshi.sports.GetIntegralRankOnError;
import com.jinshi.sports.GetIntegralSeasonStageOnError;
import com.jinshi.sports.GetLeagueInfoOnError;
import com.jinshi.sports.GetLeagueSeasonsOnError;
import com.jinshi.sports.GetLeagueTeamRankOnError;
import com.jinshi.sports.GetLineupNewOnError;
import com.jinshi.sports.GetLiveMatchAnchorOnError;
import com.jinshi.sports.GetMatchEventsOnError;
import com.jinshi.sports.GetMatchItemByIdOnError;
import com.jinshi.sports.GetMatchPhrasesOnError;
import com.jinshi.sports.GetMatchPhrasesV8OnError;
import com.jinshi.sports.GetMyBooksOnError;
import com.jinshi.sports.GetOddTrendOnError;
import com.jinshi.sports.GetOddTrendStringOnError;
import com.jinshi.sports.GetOddsBooksOnError;
import com.jinshi.sports.GetOddsLogOnError;
import com.jinshi.sports.GetOddsOnError;
import com.jinshi.sports.GetPlayerAbilityOnError;
import com.jinshi.sports.GetPlayerDetailOnError;
import com.jinshi.sports.GetPlayerInfoDetailOnError;
import com.jinshi.sports.GetPlayerInfoOnError;
import com.jinshi.sports.GetPlayerMatchStatDetailOnError;
import com.jinshi.sports.GetPlayerRecentMatchesOnError;
import com.jinshi.sports.GetPlayerRecentSeasonsOnError;
import com.jinshi.sports.GetPlayerTransferOnError;
import com.jinshi.sports.GetPredictRecordOnError;
import com.jinshi.sports.GetPredictionOnError;
import com.jinshi.sports.GetPredictionReadOnError;
import com.jinshi.sports.GetPromotionChartOnError;
import com.jinshi.sports.GetQuarterStatsOnError;
import com.jinshi.sports.GetRankByPointGroupOnError;
import com.jinshi.sports.GetRecentRecordsBasketballOnError;
import com.jinshi.sports.GetRecentRecordsOnError;
import com.jinshi.sports.GetRecentTournamentsOnError;
import com.jinshi.sports.GetRefereeInfoOnError;
import com.jinshi.sports.GetRoundDetailOnError;
import com.jinshi.sports.GetRoundInfoOnError;
import com.jinshi.sports.GetSeasonRankExtendOnError;
import com.jinshi.sports.GetSeasonStageGroupsOnError;
import com.jinshi.sports.GetSoccerBestTypeTeamsOnError;
import com.jinshi.sports.GetSoccerContrastOnError;
import com.jinshi.sports.GetSoccerIntegralRankOnError;
import com.jinshi.sports.GetSoccerSurveyDigitalOnError;
import com.jinshi.sports.GetSoccerSurveyInfoOnError;
import com.jinshi.sports.GetSoccerSurveyScheduleOnError;
import com.jinshi.sports.GetSurveyBestOnError;
import com.jinshi.sports.GetSurveyInfoV10OnError;
import com.jinshi.sports.GetSurveyScheduleOnError;
import com.jinshi.sports.GetSurveyStatOnError;
import com.jinshi.sports.GetTeamRankBasketballOnError;
import com.jinshi.sports.GetTeamScoresOnError;
import com.jinshi.sports.GetTeamSeasonStatsOnError;
import com.jinshi.sports.GetTeamTrackingDataOnError;
import com.jinshi.sports.GetTennisContrastOnError;
import com.jinshi.sports.GetTennisEventsOnError;
import com.jinshi.sports.GetTennisStatOnError;
import com.jinshi.sports.GetTennisStatisticsOnError;
import com.jinshi.sports.GetTipsListOnError;
import com.jinshi.sports.GetTournamentMatchesOnError;
import com.jinshi.sports.GetTrendChartOnError;
import com.jinshi.sports.GetUncomingHistoryOnError;
import com.jinshi.sports.GetUserBooksOnError;
import com.jinshi.sports.GetValueRankPlayersOnError;
import com.jinshi.sports.GetWorldCupLabelsOnError;
import com.jinshi.sports.GetWorldRankOnError;
import com.jinshi.sports.LoadMatchItemOnError;
import com.jinshi.sports.RemoveHotTournamentFollowOnError;
import com.jinshi.sports.SearchFilterOddsOnError;
import com.jinshi.sports.SearchFollowTournamentsOnError;
import com.jinshi.sports.SearchLiveOnError;
import com.jinshi.sports.SetFollowTournamentsOnError;
import com.jinshi.sports.SetMatchPushOnError;
import com.jinshi.sports.UpdateUserBooksOnError;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.anchor.MatchAnchorGroup;
import com.yb.ballworld.baselib.api.data.AttentionResultBean;
import com.yb.ballworld.baselib.api.data.BasketBallExendBean;
import com.yb.ballworld.baselib.api.data.BasketBallPlayerCareerStat;
import com.yb.ballworld.baselib.api.data.BasketBallPlayerInfo;
import com.yb.ballworld.baselib.api.data.BasketBallPlayerMatch;
import com.yb.ballworld.baselib.api.data.BasketBallRankBean;
import com.yb.ballworld.baselib.api.data.BasketballPlayerStatBean;
import com.yb.ballworld.baselib.api.data.BasketballPromotionChart;
import com.yb.ballworld.baselib.api.data.FifaRankData;
import com.yb.ballworld.baselib.api.data.FootBallRankBean;
import com.yb.ballworld.baselib.api.data.FootballMatchEventProgress;
import com.yb.ballworld.baselib.api.data.FootballPlayerAbility;
import com.yb.ballworld.baselib.api.data.FootballPlayerListBean;
import com.yb.ballworld.baselib.api.data.FootballPlayerTransferRecord;
import com.yb.ballworld.baselib.api.data.FootballPromotionChart;
import com.yb.ballworld.baselib.api.data.HotScoreBottomData;
import com.yb.ballworld.baselib.api.data.IntegralAppendInfo;
import com.yb.ballworld.baselib.api.data.IntegralTabBean;
import com.yb.ballworld.baselib.api.data.LeagueInfo;
import com.yb.ballworld.baselib.api.data.MatchHalfFullInfoBean;
import com.yb.ballworld.baselib.api.data.MatchLibBest;
import com.yb.ballworld.baselib.api.data.MatchLibData;
import com.yb.ballworld.baselib.api.data.MatchLibDataTab;
import com.yb.ballworld.baselib.api.data.MatchLibInfo;
import com.yb.ballworld.baselib.api.data.MatchLibInfoBarStat;
import com.yb.ballworld.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.yb.ballworld.baselib.api.data.MatchLibRankData;
import com.yb.ballworld.baselib.api.data.MatchLibSeasonResponse;
import com.yb.ballworld.baselib.api.data.MatchLibTeamSeason;
import com.yb.ballworld.baselib.api.data.MatchLineup;
import com.yb.ballworld.baselib.api.data.MatchPhraseBean;
import com.yb.ballworld.baselib.api.data.MatchPlanBean;
import com.yb.ballworld.baselib.api.data.MatchSearch;
import com.yb.ballworld.baselib.api.data.MatchTipsBean;
import com.yb.ballworld.baselib.api.data.PredictMatchBean;
import com.yb.ballworld.baselib.api.data.PredictRecord;
import com.yb.ballworld.baselib.api.data.RoundInfoResponse;
import com.yb.ballworld.baselib.api.data.ScheduleMatch;
import com.yb.ballworld.baselib.api.data.ScheduleMatchResponse;
import com.yb.ballworld.baselib.api.data.ScoreBasketballData;
import com.yb.ballworld.baselib.api.data.ScoreData;
import com.yb.ballworld.baselib.api.data.SeasonStageGroup;
import com.yb.ballworld.baselib.api.data.SelectItem;
import com.yb.ballworld.baselib.api.data.SoccerSurveyDigital;
import com.yb.ballworld.baselib.api.data.SoccerSurveyInfo;
import com.yb.ballworld.baselib.api.data.TeamArchive;
import com.yb.ballworld.baselib.api.data.TeamDataTracking;
import com.yb.ballworld.baselib.api.data.TennisMatchEventBean;
import com.yb.ballworld.baselib.api.data.WorldCupBean;
import com.yb.ballworld.baselib.api.entity.AnalysisFbHistory;
import com.yb.ballworld.baselib.api.entity.AnalysisHistory;
import com.yb.ballworld.baselib.api.entity.BaseGoalInfo;
import com.yb.ballworld.baselib.api.entity.BasketFenChaBean;
import com.yb.ballworld.baselib.api.entity.Bodan;
import com.yb.ballworld.baselib.api.entity.ComitBookBean;
import com.yb.ballworld.baselib.api.entity.ComitBookReqBody;
import com.yb.ballworld.baselib.api.entity.CusDataBean;
import com.yb.ballworld.baselib.api.entity.CusResDataBean;
import com.yb.ballworld.baselib.api.entity.Distribution;
import com.yb.ballworld.baselib.api.entity.GoalDistributeResult;
import com.yb.ballworld.baselib.api.entity.LeaguePointGroup;
import com.yb.ballworld.baselib.api.entity.MatchTeamInfo;
import com.yb.ballworld.baselib.api.entity.RecentHistory;
import com.yb.ballworld.baselib.api.entity.SingleScoreBean;
import com.yb.ballworld.baselib.api.entity.TeamIntegralRecord;
import com.yb.ballworld.baselib.api.entity.TeamRecentRecord;
import com.yb.ballworld.baselib.api.entity.TennisMatchStatisticsBean;
import com.yb.ballworld.baselib.api.entity.Trend;
import com.yb.ballworld.baselib.data.SettingData;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;
import com.yb.ballworld.baselib.data.live.data.entity.MatchInfo;
import com.yb.ballworld.baselib.data.live.data.entity.UserResources;
import com.yb.ballworld.baselib.data.match.SearchScheduleListItemBean;
import com.yb.ballworld.baselib.entity.MatchListItemEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.baselib.widget.drag.MatchLib;
import com.yb.ballworld.baselib.widget.drag.MatchLibGroup;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.callback.Action1;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.data.bean.FootballCoachInfo;
import com.yb.ballworld.common.data.bean.FootballJudgeInfo;
import com.yb.ballworld.common.data.bean.FootballPlayerInfo;
import com.yb.ballworld.common.data.bean.FootballPlayerInfoDetail;
import com.yb.ballworld.common.im.entity.BaseballAllScore;
import com.yb.ballworld.common.im.entity.BasketballScore;
import com.yb.ballworld.common.im.entity.BasketballStatic;
import com.yb.ballworld.common.im.entity.EventPhraseBean;
import com.yb.ballworld.common.im.entity.FootballStatisticsSoccer;
import com.yb.ballworld.common.im.entity.TennisMatchScore;
import com.yb.ballworld.common.im.entity.TennisStat;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.vm.LiveSearchNewsHandler;
import com.yb.ballworld.material.entity.BarInfo;
import com.yb.ballworld.rxjava.RxJavaUtils;
import com.yb.ballworld.score.data.CompanyMatchOdd;
import com.yb.ballworld.score.data.FilterConfig;
import com.yb.ballworld.score.data.FilterOddsAllBean;
import com.yb.ballworld.score.data.IndexHistoryData;
import com.yb.ballworld.score.data.IndexHistoryItem;
import com.yb.ballworld.score.data.IndexHistoryTotal;
import com.yb.ballworld.score.data.MatchCountryResponse;
import com.yb.ballworld.score.data.MatchEventFilterResponse;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.data.QueryOddsBookBeen;
import com.yb.ballworld.score.utils.Constants;
import com.yb.ballworld.score.utils.YaPanTransformation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Inherits getApi, getBaseUrl, getLiveBaseUrl, getUid, loadUserId and getDeviceId, none of which
 * are defined here. Instance state is just the gson field, so one MatchHttpApi can run many
 * requests, and the static helpers and bridges need no instance at all.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * Pattern with one %s slot that getPredictionRead fills with the match id. The field is
     * public, static and not final, so any code can replace the path before a call and change
     * every later read request.
     */
    public static String predictionReadPath = "/qiutx-score/openai/matches/predictions/%s/read";
    /**
     * Relative path for soccer half/full statistics, joined to getBaseUrl() in
     * getHalfFullStatList; public and reassignable like its neighbours, so a new value affects
     * every later call.
     */
    public static String soccerHalfFullPath = "/qiutx-score/match/soccer/analyze/halfFull";
    /**
     * Relative path joined to getBaseUrl() by getBasketballHalfFullStat.
     */
    public static String basketballHalfFullStatPath = "/qiutx-score/match/basketball/analyze/halfFullStat";
    /**
     * Relative path used by both branches of getTeamTrackingData, which differ only in the fields
     * sent and the success and error handlers.
     */
    public static String teamContinuousStatsPath = "/qiutx-score/app/teams/continuous/statics/group";
    /**
     * One Gson shared by the instance helpers that parse raw JSON text: fetchMatchPhrasesSuccess,
     * getTennisEventsSuccess and getTennisStatisticsSuccess. The static helpers and the odds cache
     * create a new Gson for each call instead.
     */
    private Gson gson = new Gson();

    /**
     * Returns nothing, so the caller keeps no handle to cancel the call. No owner goes to RxLife
     * either, so the list reaches the plain ApiCallback through getWorldCupLabelsSuccess whatever
     * state the caller is in by then.
     */
    public void getWorldCupLabels(int type, ApiCallback<List<WorldCupBean>> callback) {
        getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/lable/matchLableList"))
                .a("type", type)
                .r(WorldCupBean.class)
                .subscribe(list -> getWorldCupLabelsSuccess(callback, list), new GetWorldCupLabelsOnError(callback));
    }

    /**
     * Asks the live service, on getLiveBaseUrl rather than getBaseUrl, for the anchors of a match.
     * getEsportMatchAnchor has the same shape on the e-sport live path.
     */
    public Disposable getLiveMatchAnchor(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        return getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/app/match/live"))
                .a("matchId", matchId)
                .q(MatchAnchorGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getLiveMatchAnchorSuccess(callback, result), new GetLiveMatchAnchorOnError(callback));
    }

    /**
     * Sends the caller's map plus statType as text, so type 3 becomes "3". The map step below runs
     * before the owner is handed to RxLife, and its output goes straight to callback.onSuccess.
     */
    public Disposable getDataStats(Map<String, String> params, int type, ScopeCallback<List<MatchLibData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/data/stat"))
                .c(params)
                .a("statType", type + "")
                .r(MatchLibData.class)
                .map(new Function<List<MatchLibData>, List<MatchLibData>>() {
                    @Override
                    public List<MatchLibData> apply(@NonNull List<MatchLibData> matchLibData) {
                        // The type is recorded through MatchDataParamsUtils.setStatType only for a
                        // non-null, non-empty answer. An empty or missing answer leaves the stat
                        // type stored earlier in place.
                        if (matchLibData != null && !matchLibData.isEmpty()) {
                            MatchDataParamsUtils.setStatType(type);
                        }
                        // Whether or not the type was recorded, the list passes through
                        // DefaultV.orEmpty before reaching the callback.
                        return DefaultV.orEmpty(matchLibData);
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(list -> callback.onSuccess(list), new GetDataStatsOnError(callback));
    }


    /**
     * 添加关注热门赛事接口
     *
     * @param tournamentId 联赛id
     * @param userId       登陆用户userId
     */
    public Disposable addHotTournamentFollow(String tournamentId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // Built with RxHttp.w, like the other calls here that change server state (remove follow,
        // books, appointments, push settings, followed tournaments). tournamentId and userId go as
        // given, sportType as an int, and the AttentionResultBean goes straight to onSuccess.
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/add/follow/hot/tournament"))
                .a("tournamentId", tournamentId)
                .a("userId", userId)
                .a("sportType", sportType)
                .q(AttentionResultBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new AddHotTournamentFollowOnError(callback));
    }

    /**
     * Takes nothing but the callback. The reset path is called with RxHttp.w and the returned
     * CusDataBean list is passed on unchanged.
     */
    public Disposable getBookCustomData(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/reset/user/book"))
                .r(CusDataBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetBookCustomDataOnError(callback));
    }

    /**
     * Returns a copy of matchName in which each letter of matchKey is tinted with the theme colour
     * wherever it occurs, ignoring case. An empty name gives an empty builder, and an empty key
     * gives the untinted name. Example: name "Premier League" with key "pl" gives the set
     * {"P","L"}, so spans cover index 0 to 1 and 8 to 9. searchFollowTournaments calls this for
     * each search hit.
     */
    private static SpannableStringBuilder highlightMatchName(String matchName, String matchKey) {
        if (TextUtils.isEmpty(matchName)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(matchName);
        if (TextUtils.isEmpty(matchKey)) {
            return builder;
        }
        // Uppercasing before adding to the set merges "p" and "P" into one entry, so repeated key
        // letters are searched once. The (?i) flag below still matches both cases in the name.
        char[] chars = matchKey.toCharArray();
        HashSet<String> temp = new HashSet<>();
        for (int i = 0; i < chars.length; i++) {
            temp.add(("" + chars[i]).toUpperCase());
        }
        int tintColor = 0;
        for (String s : temp) {
            // Pattern.quote keeps key characters such as "." or "(" literal, so a key "a.b" tints
            // real dots instead of matching any character.
            String regex = "(?i)" + Pattern.quote(s);
            Matcher matcher = Pattern.compile(regex).matcher(matchName);
            while (matcher.find()) {
                try {
                    // The theme colour is looked up again for each match through
                    // SkinCompatResources. An exception from that lookup or from setSpan is
                    // printed, only that span is lost, and the loop carries on.
                    SkinCompatResources.h();
                    tintColor = SkinCompatResources.b(com.yb.ballworld.baselib.R.color.color_theme_color);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span from
                    // taking the tint.
                    builder.setSpan(new ForegroundColorSpan(tintColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return builder;
    }

    /**
     * 更新我的订阅
     */
    public Disposable updateUserBooks(ComitBookReqBody comitBookReqBody, ScopeCallback<String> callback) {
        // Serialises the booking list by hand into
        // {"list":[{bookId,isTop,addTime,isDefault},...]}. For example, a bean with bookId "12"
        // and isTop true becomes {"bookId":12,"isTop":1,...}.
        JSONObject jsonObject = new JSONObject();
        List<ComitBookBean> comitBookList = comitBookReqBody.getComitBookList();
        // Any exception in this block, including a null list from getComitBookList, is printed.
        // "list" is then left unset and the request carries "{}".
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            for (ComitBookBean bean : comitBookList) {
                JSONObject object = new JSONObject();
                String bookId = bean.getBookId();
                boolean isTop = bean.isTop();
                // bookId is text in the bean but is sent as a number through StringParser.toInt.
                // isTop is sent as 1 or 0 rather than as a JSON boolean.
                object.put("bookId", StringParser.toInt(bookId));
                object.put("isTop", isTop ? 1 : 0);
                object.put("addTime", bean.getAddTime());
                object.put("isDefault", bean.getIsDefault());
                array.put(object);
            }
            jsonObject.put("list", array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The text is taken after the try, so the object is sent as it stands even when a put
        // inside the loop failed.
        String json = jsonObject.toString();
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/update/user/book"))
                .A(json)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new UpdateUserBooksOnError(callback));
    }

    /**
     * The match id is an int here, while getLiveMatchAnchor takes text. The BasketballScore
     * reaches the callback unchanged through getBasketballContrastSuccess.
     */
    public Disposable getBasketballContrast(int matchId, ScopeCallback<BasketballScore> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v6/match/contrast/basketball"))
                .a("matchId", matchId)
                .q(BasketballScore.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBasketballContrastSuccess(callback, result), new GetBasketballContrastOnError(callback));
    }

    /**
     * Sends the caller's map as given and passes the MatchCountryResponse on through
     * getCountryLeftSuccess.
     */
    public Disposable getCountryLeft(HashMap<String, String> data, ScopeCallback<MatchCountryResponse> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v2/queryCountryLeft"))
                .c(data)
                .q(MatchCountryResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getCountryLeftSuccess(callback, result), new GetCountryLeftOnError(callback));
    }

    /**
     * Player statistics for one basketball match, passed on unchanged; getBasketballTeamStat
     * fetches the team-level figures for the same matchId.
     */
    public Disposable getBasketballPlayerStat(int matchId, ScopeCallback<BasketballPlayerStatBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v7/queryBasketballPlayerStat"))
                .a("matchId", matchId)
                .q(BasketballPlayerStatBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBasketballPlayerStatSuccess(callback, result), new GetBasketballPlayerStatOnError(callback));
    }

    /**
     * type is sent as an int, and the FilterConfig list goes on unchanged through
     * getFilterConfigsSuccess.
     */
    public Disposable getFilterConfigs(int type, ScopeCallback<List<FilterConfig>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/filter"))
                .a("type", type)
                .r(FilterConfig.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getFilterConfigsSuccess(callback, result), new GetFilterConfigsOnError(callback));
    }

    /**
     * Fills predictionReadPath with matchId, so "5" gives ".../predictions/5/read". The request is
     * built with RxHttp.v, a different factory from the u and w used elsewhere, and the String
     * result goes on through getPredictionReadSuccess.
     */
    public <T> Disposable getPredictionRead(String matchId, ScopeCallback<String> callback) {
        String url = String.format(predictionReadPath, matchId);
        return getApi(RxHttp.v(getBaseUrl() + url))
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getPredictionReadSuccess(callback, result), new GetPredictionReadOnError(callback));
    }

    /**
     * Basketball best-stat list for a season. Three selectors (type, seasonId, statType) are sent,
     * and the MatchLibBest list is passed on unchanged.
     */
    public Disposable getBestStats(String seasonId, int statType, int type, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/best/stat"))
                .a("type", type)
                .a("seasonId", seasonId)
                .a("statType", statType)
                .r(MatchLibBest.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBestStatsSuccess(callback, result), new GetBestStatsOnError(callback));
    }

    /**
     * Basketball season summary figures; it shares the SoccerSurveyDigital type with
     * getSoccerSurveyDigital, which calls the soccer path.
     */
    public Disposable getBasketballSurveyDigital(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/digital"))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBasketballSurveyDigitalSuccess(callback, result), new GetBasketballSurveyDigitalOnError(callback));
    }

    /**
     * Passes the caller's map unchanged and the MatchEventFilterResponse on through
     * getTournamentMatchesSuccess.
     */
    public Disposable getTournamentMatches(HashMap<String, String> data, ScopeCallback<MatchEventFilterResponse> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/tournamentMatch/getAll"))
                .c(data)
                .q(MatchEventFilterResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getTournamentMatchesSuccess(callback, result), new GetTournamentMatchesOnError(callback));
    }

    /**
     * Books a match for the current user, with userId taken from the inherited getUid() rather
     * than from the caller. It takes a LifecycleCallback and hands its owner to RxLife.d, where
     * the ScopeCallback methods use RxLife.e.
     */
    public Disposable addAppointment(String matchId, LifecycleCallback<String> callback) {
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/add"))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new AddAppointmentOnError(callback));
    }

    /**
     * Event progress chart for a soccer match, passed on unchanged.
     */
    public Disposable getTrendChart(int matchId, ScopeCallback<FootballMatchEventProgress> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/app/soccer/match/trendChart"))
                .a("matchId", matchId)
                .q(FootballMatchEventProgress.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getTrendChartSuccess(callback, result), new GetTrendChartOnError(callback));
    }

    /**
     * Cancel counterpart of addAppointment, again with userId from getUid(). No owner goes to
     * RxLife; the chain subscribes on SchedulersUtils.io() and observes on the Android main
     * thread. The returned Disposable is therefore the caller's only way to stop the callback from
     * firing later.
     */
    public Disposable cancelAppointment(String matchId, ApiCallback<String> callback) {
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/cancel"))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new CancelAppointmentOnError(callback));
    }

    /**
     * Basketball counterpart of getSoccerSurveyInfo, sharing the SoccerSurveyInfo type.
     */
    public Disposable getBasketballSurveyInfo(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/info"))
                .a("seasonId", seasonId)
                .q(SoccerSurveyInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBasketballSurveyInfoSuccess(callback, result), new GetBasketballSurveyInfoOnError(callback));
    }

    /**
     * Joins soccerHalfFullPath to the base URL and sends the caller's map as given.
     */
    public Disposable getHalfFullStatList(Map<String, String> body, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerHalfFullPath))
                .c(body)
                .r(MatchHalfFullInfoBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getHalfFullStatListSuccess(callback, list), new GetHalfFullStatListOnError(callback));
    }

    /**
     * Search runs against the live service. The map step below lets the caller's
     * LiveSearchNewsHandler rebuild the news part before the result reaches searchLiveSuccess.
     */
    public Disposable searchLive(String keyword, String searchType, LiveSearchNewsHandler liveSearchNewsHandler, ScopeCallback<LiveSearch> callback) {
        return getApi(RxHttp.w(getLiveBaseUrl() + "/anonymous/v1/search"))
                .a("keyword", keyword)
                .a("searchType", searchType)
                .q(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(@NonNull LiveSearch liveSearch) throws Exception {
                        // A null handler or a null result skips the rebuild, so the news list that
                        // came with the response is kept.
                        if (liveSearch != null && liveSearchNewsHandler != null) {
                            liveSearch.setNewsList(liveSearchNewsHandler.buildNewsList(liveSearch));
                        }
                        return liveSearch;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(result -> searchLiveSuccess(callback, result), new SearchLiveOnError(callback));
    }

    /**
     * Basketball season schedule. getSurveyScheduleSuccess flags the entries the user has booked
     * before they reach the callback.
     */
    public Disposable getSurveySchedule(String seasonId, ScopeCallback<List<MatchPlanBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/schedule"))
                .a("seasonId", seasonId)
                .r(MatchPlanBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getSurveyScheduleSuccess(callback, list), new GetSurveyScheduleOnError(callback));
    }

    /**
     * Fetches the odds-company list and caches it; loadOddsBooksCached reads that cache and calls
     * this method when the cache is empty or unreadable. No RxLife owner and no schedulers are
     * set. The callback may be null, because getOddsBooksSuccess and getOddsBooksFailed both check
     * it.
     */
    public <T> Disposable getOddsBooks(final LifecycleCallback<List<QueryOddsBookBeen>> callback) {
        // The pattern holds no % sign, so String.format returns it as written.
        String url = String.format("/qiutx-score/v9/queryOddsBook");
        return getApi(RxHttp.u(url))
                .r(QueryOddsBookBeen.class)
                .map(new Function<List<QueryOddsBookBeen>, List<QueryOddsBookBeen>>() {
                    @Override
                    public List<QueryOddsBookBeen> apply(List<QueryOddsBookBeen> data) throws Exception {
                        //所有公司的信息被缓存
                        try {
                            // Stores the whole list as JSON under "f_all_company_name", the key
                            // loadOddsBooksCached reads. A serialisation failure is printed and
                            // the list still goes downstream, just without being cached.
                            SpUtil.putString("f_all_company_name", new Gson().toJson(data));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return data;
                    }
                })
                .subscribe(list -> getOddsBooksSuccess(callback, list), new GetOddsBooksOnError(callback));
    }

    /**
     * Basketball team ranking for one group and season; type is an int selector passed through.
     */
    public Disposable getTeamRankBasketball(String groupId, String seasonId, int type, ScopeCallback<List<ScoreBasketballData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/team/rank"))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreBasketballData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getTeamRankBasketballSuccess(callback, list), new GetTeamRankBasketballOnError(callback));
    }

    /**
     * Followable tournaments filtered by continent and sportId, both sent as text; the
     * MatchLibGroup list goes straight to onSuccess.
     */
    public Disposable getFollowTournaments(String continent, String sportId, ScopeCallback<List<MatchLibGroup>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/followTournament/all"))
                .a("continent", continent)
                .a("sportId", sportId)
                .r(MatchLibGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetFollowTournamentsOnError(callback));
    }


    /**
     * Serves the odds-company list from the SpUtil cache when it holds a non-empty list, handing
     * it to action without any network call. Otherwise it starts getOddsBooks and adds that
     * Disposable to the given CompositeDisposable, and the result arrives through callback
     * instead. Callers therefore need both action and callback wired to see data on either path.
     */
    public <T> void loadOddsBooksCached(CompositeDisposable disposable, final LifecycleCallback<List<QueryOddsBookBeen>> callback, Action1<List<QueryOddsBookBeen>> action) {
        String json = SpUtil.getString("f_all_company_name");
        List<QueryOddsBookBeen> dataList;
        try {
            // The TypeToken makes Gson build QueryOddsBookBeen elements. A parse exception is
            // printed and then treated like a missing entry, which sends the request.
            dataList = new Gson().fromJson(json, new TypeToken<List<QueryOddsBookBeen>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            dataList = null;
        }
        // When the cache holds a list but action is null, nothing is delivered, because the
        // network branch is not taken either.
        if (dataList != null && dataList.size() > 0) {
            if (action != null) {
                action.call(dataList);
            }
        } else {
            // Reached when the cache held nothing usable; the new request refills the cache
            // through the map step in getOddsBooks.
            disposable.add(getOddsBooks(callback));
        }
    }

    /**
     * Team statistics for one basketball match, passed on unchanged through
     * getBasketballTeamStatSuccess.
     */
    public Disposable getBasketballTeamStat(int matchId, ScopeCallback<BasketballStatic> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v7/queryBasketballTeamStat"))
                .a("matchId", matchId)
                .q(BasketballStatic.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> getBasketballTeamStatSuccess(callback, data), new GetBasketballTeamStatOnError(callback));
    }

    /**
     * 获取当前联赛的基本信息
     */
    public Disposable getLeagueInfo(String leagueId, String userId, ScopeCallback<LeagueInfo> callback) {
        // leagueId and userId are both sent as the caller gives them; the LeagueInfo goes straight
        // to onSuccess.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/league/info"))
                .a("leagueId", leagueId)
                .a("userId", userId)
                .q(LeagueInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetLeagueInfoOnError(callback));
    }

    /**
     * Season overview on the v10 survey path; getSurveyStat and getSurveyBest fetch the chart rows
     * and best-team figures for the same seasonId.
     */
    public Disposable getSurveyInfoV10(String seasonId, ScopeCallback<MatchLibInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/V10/survey/info"))
                .a("seasonId", seasonId)
                .q(MatchLibInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetSurveyInfoV10OnError(callback));
    }

    /**
     * 移除热门赛事关注接口
     *
     * @param tournamentId 联赛id
     * @param userId       登陆用户userId
     */
    public Disposable removeHotTournamentFollow(String tournamentId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // Remove counterpart of addHotTournamentFollow, sending the same three fields.
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/remove/follow/hot/tournament"))
                .a("tournamentId", tournamentId)
                .a("userId", userId)
                .a("sportType", sportType)
                .q(AttentionResultBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new RemoveHotTournamentFollowOnError(callback));
    }

    /**
     * aggregate is sent under the key "aggr". This method and getUserViewMatchPurview end their
     * request with .n instead of .q, and the String result goes on through
     * getPlayerMatchStatDetailSuccess.
     */
    public Disposable getPlayerMatchStatDetail(int matchId, String teamId, boolean aggregate, ScopeCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/info/match/player/stat/detail"))
                .a("matchId", matchId)
                .a("teamId", teamId)
                .a("aggr", aggregate)
                .n(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getPlayerMatchStatDetailSuccess(callback, result), new GetPlayerMatchStatDetailOnError(callback));
    }

    /**
     * The callback is named mScope here but is used exactly as callback is elsewhere: its owner
     * goes to RxLife and it receives the score.
     */
    public Disposable getBaseballScore(int matchId, ScopeCallback<BaseballAllScore> mScope) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v5/match/baseball/score"))
                .a("matchId", matchId)
                .q(BaseballAllScore.class)
                .as(RxLife.e(mScope.getOwner()))
                .b(result -> getBaseballScoreSuccess(mScope, result), new GetBaseballScoreOnError(mScope));
    }

    /**
     * 查询篮球新联赛积分接口
     */
    public Disposable getBasketballIntegralRank(String leagueId, ScopeCallback<BasketBallRankBean> mScope) {
        // Basketball league table by leagueId; getSoccerIntegralRank calls the parallel soccer
        // path.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/web/index/basketball/integralRank"))
                .a("leagueId", leagueId)
                .q(BasketBallRankBean.class)
                .as(RxLife.e(mScope.getOwner()))
                .b(result -> getBasketballIntegralRankSuccess(mScope, result), new GetBasketballIntegralRankOnError(mScope));
    }

    /**
     * Returns an Observable instead of subscribing, so nothing is sent until the caller subscribes
     * and picks its own threads and lifetime. Both id strings go as given, and the answer is
     * turned into a map keyed by match id through toMatchInfoMap.
     */
    public Observable<Map<String, MatchInfo>> getMatchInfosByIds(String eMatchIds, String matchIds) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/queryMatchByIds"))
                .a("eMatchIds", eMatchIds)
                .a("matchIds", matchIds)
                .r(MatchInfo.class)
                .map(results -> toMatchInfoMap(results));
    }

    //各节分差
    public Disposable getGapStats(Map<String, String> params, ScopeCallback<List<BasketFenChaBean>> callback) {
        // Sends the caller's map as given; the BasketFenChaBean list is passed on unchanged.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/match/gapStat"))
                .c(params)
                .r(BasketFenChaBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getGapStatsSuccess(callback, result), new GetGapStatsOnError(callback));
    }

    /**
     * 足球赛事统计 --- 数据
     */
    public Disposable getSoccerContrast(int matchId, ScopeCallback<FootballStatisticsSoccer> callback) {
        // Soccer match statistics by int match id, passed on unchanged through
        // getSoccerContrastSuccess.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v5/match/contrast/soccer"))
                .a("matchId", matchId)
                .q(FootballStatisticsSoccer.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getSoccerContrastSuccess(callback, result), new GetSoccerContrastOnError(callback));
    }

    /**
     * Per-period scores for the caller's query map, passed on unchanged.
     */
    public Disposable getQuarterStats(Map<String, String> params, ScopeCallback<List<SingleScoreBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/match/quarterStat"))
                .c(params)
                .r(SingleScoreBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getQuarterStatsSuccess(callback, result), new GetQuarterStatsOnError(callback));
    }

    /**
     * Soccer counterpart of getBasketballSurveyDigital, on the soccer survey path.
     */
    public Disposable getSoccerSurveyDigital(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/digital"))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getSoccerSurveyDigitalSuccess(callback, result), new GetSoccerSurveyDigitalOnError(callback));
    }

    /**
     * Basketball best-type team archive; getSoccerBestTypeTeams does the same on the soccer
     * ".../best/type/new" path.
     */
    public Disposable getBestTypeTeams(int type, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/best/type"))
                .a("type", type)
                .r(TeamArchive.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getBestTypeTeamsSuccess(callback, list), new GetBestTypeTeamsOnError(callback));
    }

    /**
     * 取得数据统计的分类
     */
    public Disposable getDataTypes(int sportType, ScopeCallback<List<MatchLibDataTab>> callback) {
        // sportType is sent as an int on the soccer-named path, and the tab list goes straight to
        // onSuccess.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/data/type"))
                .a("sportType", sportType)
                .r(MatchLibDataTab.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> callback.onSuccess(list), new GetDataTypesOnError(callback));
    }

    /**
     * Stage groups for a basketball season, passed on unchanged.
     */
    public Disposable getSeasonStageGroups(String seasonId, ScopeCallback<List<SeasonStageGroup>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/rank/seasonStage"))
                .a("seasonId", seasonId)
                .r(SeasonStageGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getSeasonStageGroupsSuccess(callback, result), new GetSeasonStageGroupsOnError(callback));
    }

    /**
     * 赛事事件（获取比分的文字直播）
     */
    public Disposable getMatchEvents(int matchId, ScopeCallback<List<EventPhraseBean>> callback) {
        // Soccer event list by int match id, passed on unchanged through getMatchEventsSuccess.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/soccer/match/events"))
                .a("matchId", matchId)
                .r(EventPhraseBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getMatchEventsSuccess(callback, list), new GetMatchEventsOnError(callback));
    }

    /**
     * Both branches call teamContinuousStatsPath. Without isFollow no fields are sent and ids is
     * not read. With isFollow the ids go as favoriteMatchIds together with all=false. Each branch
     * has its own success and error handler pair, so the two results reach the callback along
     * separate routes.
     */
    public Disposable getTeamTrackingData(boolean isFollow, List<Integer> ids, ScopeCallback<TeamDataTracking> callback) {
        if (!isFollow) {
            return getApi(RxHttp.w(getBaseUrl() + teamContinuousStatsPath))
                    .q(TeamDataTracking.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(result -> getTeamTrackingDataSuccess(callback, result), new GetTeamTrackingDataOnError(callback));

        } else {
            return getApi(RxHttp.w(getBaseUrl() + teamContinuousStatsPath))
                    .a("favoriteMatchIds", ids)
                    .a("all", false)
                    .q(TeamDataTracking.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(result -> getFavoriteTeamTrackingSuccess(callback, result), new GetFavoriteTeamTrackingOnError(callback));
        }
    }

    /**
     * Uses the e-sport service path rather than the score path. startTime is sent under the key
     * "type", and markESport flags each returned group before onSuccess.
     */
    public Disposable getEsportTournamentData(int sportType, String startTime, ScopeCallback<List<MatchLibGroup>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/dqiu-esport-score/data/api/v1/game/tournament/data/list"))
                .a("sportId", sportType)
                .a("type", startTime)
                .r(MatchLibGroup.class)
                .map(list -> markESport(list))
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetEsportTournamentDataOnError(callback));
    }

    /**
     * matchState 0 sends an empty status, so 0 gives "" and 2 gives "2". bookId comes from the
     * app-wide Constants.ScoreSetConstant.companySetting rather than from a parameter, so changing
     * that setting changes later searches.
     */
    public Disposable searchFilterOdds(String queryDate, int matchState, int page, ScopeCallback<FilterOddsAllBean> mScope) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v2/odds/filter/search"))
                .a("status", matchState == 0 ? "" : String.valueOf(matchState))
                .a("date", queryDate)
                .a("bookId", String.valueOf(Constants.ScoreSetConstant.companySetting.getBookId()))
                .q(FilterOddsAllBean.class)
                .as(RxLife.e(mScope.getOwner()))
                .b(result -> mScope.onSuccess(result), new SearchFilterOddsOnError(mScope));
    }

    /**
     * Hot followed tournaments as plain strings, passed on unchanged.
     */
    public Disposable getFollowHot(ScopeCallback<List<String>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/followTournament/hot"))
                .r(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> callback.onSuccess(list), new GetFollowHotOnError(callback));
    }

    /**
     * Sends matchId alone. getMatchPhrasesSuccess falls back to fetchMatchPhrases with source 2
     * when the list comes back null or empty.
     */
    public Disposable getMatchPhrases(int matchId, int type, int subType, ScopeCallback<List<MatchPhraseBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v7/queryMatchPhrase"))
                .a("matchId", matchId)
                .r(MatchPhraseBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getMatchPhrasesSuccess(matchId, callback, result), new GetMatchPhrasesOnError(callback));
    }

    /**
     * Goal distribution for the caller's query map, passed on unchanged through
     * getGoalDistributionSuccess.
     */
    public Disposable getGoalDistribution(Map<String, String> params, ScopeCallback<List<Distribution>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/queryGoalStat"))
                .c(params)
                .r(Distribution.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getGoalDistributionSuccess(callback, result), new GetGoalDistributionOnError(callback));

    }

    /**
     * Older phrase path whose answer is read as a String and parsed afterwards by
     * fetchMatchPhrasesSuccess through RxJavaUtils. Both getMatchPhrases variants fall back to it
     * and pass in their own callback, so the caller of the first request receives this result.
     */
    public Disposable fetchMatchPhrases(int matchId, ScopeCallback<List<MatchPhraseBean>> callback, int source) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v1/match/event/prase"))
                .a("matchId", matchId)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> fetchMatchPhrasesSuccess(callback, source, result), new FetchMatchPhrasesOnError(callback));
    }

    /**
     * Upcoming-match history; getUncomingHistorySuccess rewrites handicap strings in place before
     * the callback sees them.
     */
    public Disposable getUncomingHistory(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/uncoming3"))
                .c(params)
                .q(AnalysisHistory.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getUncomingHistorySuccess(callback, result), new GetUncomingHistoryOnError(callback));
    }

    /**
     * sequence is sent under the key "id" next to matchId; the list is passed on unchanged.
     */
    public Disposable getIncrementPhrases(int matchId, int sequence, ScopeCallback<List<MatchPhraseBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v1/increment/queryMatchPhrase"))
                .a("matchId", matchId)
                .a("id", sequence)
                .r(MatchPhraseBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getIncrementPhrasesSuccess(callback, list), new GetIncrementPhrasesOnError(callback));
    }

    /**
     * Goal rate figures for the caller's map, passed on unchanged.
     */
    public Disposable getGoalStatRate(Map<String, String> params, ScopeCallback<BaseGoalInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/queryGoalStatRate"))
                .c(params)
                .q(BaseGoalInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getGoalStatRateSuccess(callback, result), new GetGoalStatRateOnError(callback));

    }

    /**
     * v8 variant of getMatchPhrases. An empty answer falls back with source 1 instead of 2.
     */
    public Disposable getMatchPhrasesV8(int matchId, int type, int subType, ScopeCallback<List<MatchPhraseBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v8/queryMatchPhrase"))
                .a("matchId", matchId)
                .r(MatchPhraseBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getMatchPhrasesV8Success(matchId, callback, result), new GetMatchPhrasesV8OnError(callback));
    }

    /**
     * Soccer host/guest history read as AnalysisFbHistory; getHostGuestFbHistorySuccess rewrites
     * handicap strings before delivery. getHostAndGuestHistory calls the same path but reads the
     * answer as AnalysisHistory.
     */
    public Disposable getHostGuestFbHistory(Map<String, String> params, ScopeCallback<AnalysisFbHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/hostAndGuest"))
                .c(params)
                .q(AnalysisFbHistory.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getHostGuestFbHistorySuccess(callback, result), new GetHostGuestFbHistoryOnError(callback));

    }

    /**
     * Soccer schedule for a season, passed on without the booking marks that getSurveySchedule
     * adds to the basketball list.
     */
    public Disposable getSoccerSurveySchedule(String seasonId, ScopeCallback<List<MatchPlanBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/schedule"))
                .a("seasonId", seasonId)
                .r(MatchPlanBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getSoccerSurveyScheduleSuccess(callback, list), new GetSoccerSurveyScheduleOnError(callback));
    }

    //波胆指数
    public Disposable getCorrectScoreStat(Map<String, String> params, Function<String, List<List<Bodan>>> action, ScopeCallback<List<List<Bodan>>> callback) {
        // The answer is read as a String and turned into rows by the caller's action, so the
        // parsing rules live with the caller. An exception thrown by action ends the chain in the
        // error handler instead of onSuccess.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/queryCorrectScoreStat"))
                .c(params)
                .q(String.class)
                .map(action)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getCorrectScoreStatSuccess(callback, list), new GetCorrectScoreStatOnError(callback));

    }

    /**
     * FIFA rank rows for a season, passed on unchanged.
     */
    public Disposable getFifaRankInfo(String seasonId, ScopeCallback<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/info/fifaRank"))
                .a("seasonId", seasonId)
                .r(MatchLibRankData.FifaRank.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getFifaRankInfoSuccess(callback, list), new GetFifaRankInfoOnError(callback));
    }

    /**
     * Same path as getHostGuestFbHistory, but read as AnalysisHistory and finished by
     * getHostAndGuestHistorySuccess with the same handicap rewrite.
     */
    public Disposable getHostAndGuestHistory(Map<String, String> params, final ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/hostAndGuest"))
                .c(params)
                .q(AnalysisHistory.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getHostAndGuestHistorySuccess(callback, result), new GetHostAndGuestHistoryOnError(callback));
    }

    /**
     * seasonId is a long here, while most season calls take text; the chart list is passed on
     * unchanged.
     */
    public Disposable getPromotionChart(String groupId, long seasonId, ScopeCallback<List<FootballPromotionChart>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/promotionChart"))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .r(FootballPromotionChart.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getPromotionChartSuccess(callback, list), new GetPromotionChartOnError(callback));

    }

    /**
     * Player value ranking for a season, passed on unchanged.
     */
    public Disposable getValueRankPlayers(String seasonId, ScopeCallback<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/info/valueRank"))
                .a("seasonId", seasonId)
                .r(MatchLibRankData.PlayerRank.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getValueRankPlayersSuccess(callback, result), new GetValueRankPlayersOnError(callback));
    }

    /**
     * Soccer league table by leagueId; see getBasketballIntegralRank for the basketball path.
     */
    public Disposable getSoccerIntegralRank(String leagueId, ScopeCallback<FootBallRankBean> mScope) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/web/index/soccer/integralRank"))
                .a("leagueId", leagueId)
                .q(FootBallRankBean.class)
                .as(RxLife.e(mScope.getOwner()))
                .b(result -> getSoccerIntegralRankSuccess(mScope, result), new GetSoccerIntegralRankOnError(mScope));
    }

    /**
     * 查询赛事信息接口
     */
    public Observable<MatchItemBean> getMatchItem(int matchId) {
        // The start time becomes a tag that brackets this request's lines in AppendFile. With 5000
        // ms the opening line reads "[5000],start: ---" and the result line later also begins with
        // "[5000],".
        long startTime = System.currentTimeMillis();
        final String matchIdStart = startTime + "";
        AppendFile.append("[" + matchIdStart + "]" + ",start: " + "--------------------------" + "\n");
        // Nothing is sent until the caller subscribes; loadMatchItem is one such caller. The two
        // map steps run in order on the parsed bean: focus and live type first, then logging.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v5/match/match"))
                .a("id", matchId)
                .a("userId", loadUserId())
                .q(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // 设置本地是否关注
                        UserInfo user = LoginManager.getUserInfo();
                        // Focus is decided locally. A logged-in user is looked up by uid and a
                        // guest by device id; a non-null FollowedRepository hit sets focus 1 and
                        // anything else sets 0, replacing the focus value the server sent.
                        if ((user != null
                                ? FollowedRepository.findByUser(matchItemBean.getMatchId(), matchItemBean.sportId, String.valueOf(user.getUid()))
                                : FollowedRepository.findByDevice(matchItemBean.getMatchId(), matchItemBean.sportId, getDeviceId())) != null) {
                            matchItemBean.setFocus(1);
                        } else {
                            matchItemBean.setFocus(0);
                        }
                        // Writes the sport id into the static LiveHttpApi.liveType, so the match
                        // loaded last here decides that value for other code.
                        LiveHttpApi.liveType = matchItemBean.getSportId();
                        return matchItemBean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {

                        // Logs the whole bean as JSON through a fresh Gson, with the same
                        // start-time tag as the opening line.
                        if (matchItemBean == null) {
                            AppendFile.append("[" + matchIdStart + "]" + "," + "matchItemBean: is null" + "\n");
                        } else {
                            AppendFile.append("[" + matchIdStart + "]" + "," + "matchItemBean: " + new Gson().toJson(matchItemBean) + "\n");
                        }
                        return matchItemBean;
                    }
                });
    }

    /**
     * Soccer lineup for a match, passed on unchanged through getLineupNewSuccess.
     */
    public Disposable getLineupNew(int matchId, ScopeCallback<MatchLineup> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/soccer/match/lineup/new"))
                .a("matchId", matchId)
                .q(MatchLineup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getLineupNewSuccess(callback, result), new GetLineupNewOnError(callback));

    }

    /**
     * Recent records; getRecentRecordsSuccess rewrites handicap strings in the RecentHistory
     * before delivery.
     */
    public Disposable getRecentRecords(Map<String, String> params, ScopeCallback<RecentHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/recentRecords"))
                .c(params)
                .q(RecentHistory.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getRecentRecordsSuccess(callback, result), new GetRecentRecordsOnError(callback));

    }

    /**
     * Basketball season extension data, passed on unchanged.
     */
    public Disposable getBasketballSeasonExtend(String seasonId, ScopeCallback<BasketBallExendBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/season/extend"))
                .a("seasonId", seasonId)
                .q(BasketBallExendBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBasketballSeasonExtendSuccess(callback, result), new GetBasketballSeasonExtendOnError(callback));
    }

    /**
     * 获取球员生涯统计数据
     */
    public Disposable getBasketballPlayerStatV4(String playerId, boolean isBasketball, int type, ScopeCallback<List<BasketBallPlayerCareerStat>> mScope) {
        // isBasketball picks the path. The same type value is paired with stageType under
        // isBasketball and with tournamentType under !isBasketball through the three-argument
        // builder call. The career list goes straight to onSuccess.
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? "/qiutx-score/app/data/bank/basketball/player/career/stat"
                : "/qiutx-score/app/data/bank/soccer/player/career/stat")))
                .a("playerId", playerId)
                .b("stageType", type, isBasketball)
                .b("tournamentType", type, !isBasketball)
                .r(BasketBallPlayerCareerStat.class)
                .as(RxLife.e(mScope.getOwner()))
                .b(result -> mScope.onSuccess(result), new GetBasketballPlayerStatV4OnError(mScope));
    }

    /**
     * Soccer best-stat list, adding hostGuestType to the three selectors that getBestStats sends
     * for basketball.
     */
    public Disposable getBestStatNew(String seasonId, int statType, int type, int hostGuestType, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/best/stat/new"))
                .a("type", type)
                .a("seasonId", seasonId)
                .a("statType", statType)
                .a("hostGuestType", hostGuestType)
                .r(MatchLibBest.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getBestStatNewSuccess(callback, list), new GetBestStatNewOnError(callback));
    }

    /**
     * Best statistics for the caller's query map, passed on unchanged.
     */
    public Disposable getBestStatHotScore(Map<String, String> params, ScopeCallback<List<HotScoreBottomData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/match/bestStat"))
                .c(params)
                .r(HotScoreBottomData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBestStatHotScoreSuccess(callback, result), new GetBestStatHotScoreOnError(callback));
    }

    /**
     * Soccer season extension; getSeasonRankExtend calls the same path but reads the answer as
     * MatchLibRankData.Extend.
     */
    public Disposable getIntegralAppend(long seasonId, ScopeCallback<IntegralAppendInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/season/extend"))
                .a("seasonId", seasonId)
                .q(IntegralAppendInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(bean -> getIntegralAppendSuccess(callback, bean), new GetIntegralAppendOnError(callback));
    }

    /**
     * Soccer season summary, passed on unchanged.
     */
    public Disposable getSoccerSurveyInfo(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/info"))
                .a("seasonId", seasonId)
                .q(SoccerSurveyInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getSoccerSurveyInfoSuccess(callback, result), new GetSoccerSurveyInfoOnError(callback));
    }

    /**
     * League standings grouped by points for the caller's map; getBasketballLeagueRank is the
     * basketball variant.
     */
    public Disposable getRankByPointGroup(Map<String, String> params, ScopeCallback<LeaguePointGroup> mScope) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v8/queryMatchLeagueRank"))
                .c(params)
                .q(LeaguePointGroup.class)
                .as(RxLife.e(mScope.getOwner()))
                .b(result -> getRankByPointGroupSuccess(mScope, result), new GetRankByPointGroupOnError(mScope));
    }

    /**
     * Team points record for the caller's map, passed on unchanged.
     */
    public Disposable getTeamScores(Map<String, String> map, ScopeCallback<TeamIntegralRecord> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/teamIntegralRank"))
                .c(map)
                .q(TeamIntegralRecord.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getTeamScoresSuccess(callback, result), new GetTeamScoresOnError(callback));
    }

    public <T> Disposable getTipsList(int matchId, ScopeCallback<List<MatchTipsBean>> callback) {
        // %S upper-cases its argument, which leaves an int unchanged, so match 42 yields
        // ".../tips/list/42".
        String url = String.format("/qiutx-score/v1/tips/list/%S", matchId);
        return getApi(RxHttp.u(getBaseUrl() + url))
                .r(MatchTipsBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getTipsListSuccess(callback, list), new GetTipsListOnError(callback));
    }

    /**
     * Same path as getOddTrend, but the raw String goes to the caller untouched instead of through
     * a converter.
     */
    public Disposable getOddTrendString(Map<String, String> params, ScopeCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/queryMatchOddTrend"))
                .c(params)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getOddTrendStringSuccess(callback, result), new GetOddTrendStringOnError(callback));
    }

    /**
     * Basketball form of getRankByPointGroup, passed on unchanged.
     */
    public Disposable getBasketballLeagueRank(Map<String, String> params, ScopeCallback<LeaguePointGroup> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v8/queryMatchLeagueRank/basketball"))
                .c(params)
                .q(LeaguePointGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getBasketballLeagueRankSuccess(callback, result), new GetBasketballLeagueRankOnError(callback));

    }

    /**
     * 篮球 近期 交战
     */
    public Disposable getRecentRecordsBasketball(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        // Basketball recent meetings; getRecentRecordsBasketballSuccess applies the shared
        // handicap rewrite before delivery.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/recentRecords/basketball"))
                .c(params)
                .q(AnalysisHistory.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getRecentRecordsBasketballSuccess(callback, result), new GetRecentRecordsBasketballOnError(callback));
    }

    public Disposable getRoundInfo(String seasonId, int sportType, ScopeCallback<RoundInfoResponse> callback) {
        // sportType 1 selects the soccer round list and 2 the basketball one.
        String url = sportType == 1 ? "/qiutx-score/data/bank/soccer/schedule/round/select" : sportType == 2 ? "/qiutx-score/data/bank/basketball/schedule/round/select" : "";
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("seasonId", seasonId)
                .q(RoundInfoResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetRoundInfoOnError(callback));
    }

    public Disposable getRoundDetail(String seasonId, String groupId, String round, String bo, int sportType, ScopeCallback<ScheduleMatchResponse> callback) {
        // sportType 1 selects the soccer path, and any other value uses the basketball path.
        String url = sportType == 1 ? "/qiutx-score/data/bank/soccer/schedule/round/detail" : "/qiutx-score/data/bank/basketball/schedule/round/detail";
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("seasonId", seasonId)
                .a("bo", bo)
                .a("groupId", groupId)
                .a("round", round)
                .q(ScheduleMatchResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse response) throws Exception {
                        // Both Asian handicap strings of each scheduled match go through
                        // YaPanTransformation.convert in place, so the callback receives the
                        // converted text in the same response object.
                        List<ScheduleMatch> matchesList = response.getMatches();
                        for (int i = 0; i < matchesList.size(); i++) {
                            ScheduleMatch scheduleMatch = matchesList.get(i);
                            scheduleMatch.setAsiaRateStr(YaPanTransformation.convert(scheduleMatch.getAsiaRateStr()));
                            scheduleMatch.setAsiaRate2ndStr(YaPanTransformation.convert(scheduleMatch.getAsiaRate2ndStr()));
                        }
                        callback.onSuccess(response);
                    }
                }, new GetRoundDetailOnError(callback));
    }

    /**
     * Soccer standings for one group and season, passed on unchanged.
     */
    public Disposable getIntegralRank(String groupId, long seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/integralRank"))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getIntegralRankSuccess(callback, list), new GetIntegralRankOnError(callback));
    }

    /**
     * Options for the club-rank selector, passed on unchanged.
     */
    public Disposable getClubRankSelect(ScopeCallback<List<SelectItem>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/worldRank/clubRank/select"))
                .r(SelectItem.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getClubRankSelectSuccess(callback, list), new GetClubRankSelectOnError(callback));
    }

    /**
     * Same path as getIntegralAppend, parsed as MatchLibRankData.Extend for the rank page.
     */
    public Disposable getSeasonRankExtend(String seasonId, ScopeCallback<MatchLibRankData.Extend> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/season/extend"))
                .a("seasonId", seasonId)
                .q(MatchLibRankData.Extend.class)
                .as(RxLife.e(callback.getOwner()))
                .b(extend -> getSeasonRankExtendSuccess(callback, extend), new GetSeasonRankExtendOnError(callback));
    }

    /**
     * League team ranking by season and type, passed on unchanged.
     */
    public Disposable getLeagueTeamRank(String seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/league/teamRank"))
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getLeagueTeamRankSuccess(callback, list), new GetLeagueTeamRankOnError(callback));
    }

    /**
     * Tabs of soccer integral stages, passed on unchanged.
     */
    public Disposable getIntegralSeasonStage(String seasonId, ScopeCallback<List<IntegralTabBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/seasonStage"))
                .a("seasonId", seasonId)
                .r(IntegralTabBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getIntegralSeasonStageSuccess(callback, list), new GetIntegralSeasonStageOnError(callback));
    }

    /**
     * Referee details for one match lineup, addressed by three int ids.
     */
    public Disposable getRefereeInfo(int matchId, int refereeId, int teamId, ScopeCallback<FootballJudgeInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getRefereeInfo"))
                .a("matchId", matchId)
                .a("refereeId", refereeId)
                .a("teamId", teamId)
                .q(FootballJudgeInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(info -> getRefereeInfoSuccess(callback, info), new GetRefereeInfoOnError(callback));
    }

    /**
     * Seasons of a league, handed straight to onSuccess.
     */
    public Disposable getLeagueSeasons(String leagueId, ScopeCallback<MatchLibSeasonResponse> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/league/seasons"))
                .a("leagueId", leagueId)
                .q(MatchLibSeasonResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetLeagueSeasonsOnError(callback));
    }

    /**
     * Reports into a LiveDataWrap instead of a callback, with no RxLife owner. The chain
     * subscribes on SchedulersUtils.io() and observes on the main thread. The raw String is split
     * into per-set beans by getTennisStatisticsSuccess.
     */
    public Disposable getTennisStatistics(Map<String, Object> params, LiveDataWrap<List<TennisMatchStatisticsBean>> wrap) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/match/contrast/tennis/statics"))
                .c(params)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> getTennisStatisticsSuccess(wrap, result), new GetTennisStatisticsOnError(wrap));
    }

    /**
     * isBasketball picks between the two player-detail paths; both answers are read as
     * BasketBallPlayerInfo.
     */
    public Disposable getPlayerDetail(String playerId, boolean isBasketball, ScopeCallback<BasketBallPlayerInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? "/qiutx-score/app/data/bank/basketball/player/detail"
                : "/qiutx-score/app/data/bank/soccer/player/detail")))
                .a("playerId", playerId)
                .q(BasketBallPlayerInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetPlayerDetailOnError(callback));
    }

    /**
     * Basketball half/full statistics, with the path taken from basketballHalfFullStatPath.
     */
    public Disposable getBasketballHalfFullStat(Map<String, String> body, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + basketballHalfFullStatPath))
                .c(body)
                .r(MatchHalfFullInfoBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getBasketballHalfFullStatSuccess(callback, list), new GetBasketballHalfFullStatOnError(callback));
    }

    /**
     * Formats matchId into the v3 prediction path, so "5" gives ".../predictions/v3/5".
     */
    public <T> Disposable getPrediction(String matchId, ScopeCallback<PredictMatchBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + String.format("/qiutx-score/openai/matches/predictions/v3/%s", matchId)))
                .q(PredictMatchBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(bean -> getPredictionSuccess(callback, bean), new GetPredictionOnError(callback));
    }

    /**
     * seasonIds is passed as one string under the key "seasonIdArray"; isBasketball picks the
     * path.
     */
    public Disposable getPlayerRecentMatches(String playerId, String seasonIds, boolean isBasketball, ScopeCallback<List<BasketBallPlayerMatch>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? "/qiutx-score/app/data/bank/basketball/player/recent/match"
                : "/qiutx-score/app/data/bank/soccer/player/recent/match")))
                .a("playerId", playerId)
                .a("seasonIdArray", seasonIds)
                .r(BasketBallPlayerMatch.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetPlayerRecentMatchesOnError(callback));
    }

    /**
     * Basketball promotion chart for a group and season, passed on unchanged.
     */
    public Disposable getBasketballPromotionChart(String groupId, String seasonId, ScopeCallback<List<BasketballPromotionChart>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/basketball/rank/promotionChart"))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .r(BasketballPromotionChart.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getBasketballPromotionChartSuccess(callback, list), new GetBasketballPromotionChartOnError(callback));
    }

    /**
     * The bar statistics are turned into chart rows by the caller's MatchTask inside the chain,
     * before the owner is handed to RxLife. The callback therefore receives finished rows.
     */
    public Disposable getSurveyStat(String seasonId, BaseMatchLibInfoVM.MatchTask matchTask, ScopeCallback<List<List<BarInfo>>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/V10/survey/stat"))
                .a("seasonId", seasonId)
                .q(MatchLibInfoBarStat.class)
                .map(new Function<MatchLibInfoBarStat, List<List<BarInfo>>>() {
                    @Override
                    public List<List<BarInfo>> apply(@NonNull MatchLibInfoBarStat stat) throws Exception {
                        List list = new ArrayList<>();
                        BaseMatchLibInfoVM.MatchTask task = matchTask;
                        // A null task or a null stat yields an empty ArrayList instead of calling
                        // convert, so the callback gets an empty list in that case.
                        return task != null && stat != null ? task.convert(stat) : list;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetSurveyStatOnError(callback));
    }

    /**
     * Odds of one bookmaker for one match; both ids go as text.
     */
    public Disposable getCompanyMatchOdd(String matchId, String bookId, ScopeCallback<CompanyMatchOdd> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v5/odds/match-id/book-id"))
                .a("bookId", bookId)
                .a("matchId", matchId)
                .q(CompanyMatchOdd.class)
                .as(RxLife.e(callback.getOwner()))
                .b(odd -> getCompanyMatchOddSuccess(callback, odd), new GetCompanyMatchOddOnError(callback));
    }

    /**
     * Best-team figures for the season, handed straight to onSuccess.
     */
    public Disposable getSurveyBest(String seasonId, ScopeCallback<MatchLibInfoSeasonTeamStat> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/V10/survey/best"))
                .a("seasonId", seasonId)
                .q(MatchLibInfoSeasonTeamStat.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetSurveyBestOnError(callback));
    }

    /**
     * Saves the followed tournaments. The org.json array goes as one field named "list" next to
     * userId.
     */
    public Disposable setFollowTournaments(String userId, org.json.JSONArray array, ScopeCallback<String> callback) {
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/v10/followTournament/set"))
                .a("userId", userId)
                .a("list", array)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new SetFollowTournamentsOnError(callback));
    }

    /**
     * Coach details for one lineup, addressed by three int ids.
     */
    public Disposable getCoachInfo(int coachId, int matchId, int teamId, ScopeCallback<FootballCoachInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getCoachInfo"))
                .a("coachId", coachId)
                .a("matchId", matchId)
                .a("teamId", teamId)
                .q(FootballCoachInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(info -> getCoachInfoSuccess(callback, info), new GetCoachInfoOnError(callback));
    }

    /**
     * Followed tournaments of a user, handed straight to onSuccess.
     */
    public Disposable getFollowTournamentList(String userId, ScopeCallback<List<MatchLib>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/followTournament/list"))
                .a("userId", userId)
                .r(MatchLib.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetFollowTournamentListOnError(callback));
    }

    /**
     * Keyword search over followable tournaments. The map step fills each result's tinted name
     * from highlightMatchName before delivery.
     */
    public Disposable searchFollowTournaments(String key, ScopeCallback<List<MatchSearch>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/followTournament/key"))
                .a("key", key)
                .r(MatchSearch.class)
                .map(new Function<List<MatchSearch>, List<MatchSearch>>() {
                    @Override
                    public List<MatchSearch> apply(@NonNull List<MatchSearch> list) throws Exception {
                        // A null list or an empty key skips tinting, and null entries are passed
                        // over.
                        if (list != null && !TextUtils.isEmpty(key)) {
                            for (MatchSearch search : list) {
                                if (search != null) {
                                    String cnName = search.getCnName();
                                    // If highlighting throws, the plain cnName is set instead, so
                                    // one bad entry does not fail the whole search.
                                    try {
                                        search.setTintName(MatchHttpApi.highlightMatchName(cnName, key));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        search.setTintName(cnName);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new SearchFollowTournamentsOnError(callback));
    }

    /**
     * Detailed player data for one lineup slot; position is sent with the three ids.
     */
    public Disposable getPlayerInfoDetail(int matchId, int playerId, int teamId, int position, ScopeCallback<FootballPlayerInfoDetail> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getMatchInfoDetails"))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .a("position", position)
                .q(FootballPlayerInfoDetail.class)
                .as(RxLife.e(callback.getOwner()))
                .b(detail -> getPlayerInfoDetailSuccess(callback, detail), new GetPlayerInfoDetailOnError(callback));
    }

    /**
     * Recent tournaments for a sport, handed straight to onSuccess.
     */
    public Disposable getRecentTournaments(String sportId, ScopeCallback<List<MatchLib>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/recentTournament/list"))
                .a("sportId", sportId)
                .r(MatchLib.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetRecentTournamentsOnError(callback));
    }

    public Disposable setMatchPush(int sportId, SimpleArrayMap<String, SettingData> map, ScopeCallback<String> callback) {
        // Builds {"sets":[{eventType,isSelect},...],"sportId":n,"userId":id} by hand. A map with
        // two settings gives two entries in "sets", in the map's index order.
        JSONObject jsonObject = new JSONObject();
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            // SimpleArrayMap is walked by index with keyAt and get, which visits each key once.
            for (int i = 0; i < map.size(); i++) {
                SettingData data = map.get(map.keyAt(i));
                JSONObject object = new JSONObject();
                object.put("eventType", data.getEventType());
                object.put("isSelect", data.getIsSelect());
                array.put(object);
            }
            jsonObject.put("sets", array);
            jsonObject.put("sportId", sportId);
            // A logged-in user is sent as a Long from LoginManager.getUid() and a guest as
            // AppUtils.getDeviceId(), so the JSON type of the field differs between the two. If
            // the conversion throws, the exception is printed and userId is left out.
            jsonObject.put("userId", LoginManager.isLogin() ? Long.valueOf(LoginManager.getUid()) : AppUtils.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The text is taken after the try, so a failure part-way sends whatever keys were already
        // put.
        String json = jsonObject.toString();
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/v1/set/match/push"))
                .A(json)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> setMatchPushSuccess(callback, result), new SetMatchPushOnError(callback));
    }

    /**
     * E-sport anchors from the live service, like getLiveMatchAnchor but on the e-sport path.
     */
    public Disposable getEsportMatchAnchor(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        return getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/app/esport/match/live"))
                .a("matchId", matchId)
                .q(MatchAnchorGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(group -> getEsportMatchAnchorSuccess(callback, group), new GetEsportMatchAnchorOnError(callback));
    }

    /**
     * All recent records for the caller's map, passed on unchanged.
     */
    public Disposable getAllRecentRecords(Map<String, String> params, ScopeCallback<TeamRecentRecord> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/allRecentRecords"))
                .c(params)
                .q(TeamRecentRecord.class)
                .as(RxLife.e(callback.getOwner()))
                .b(record -> getAllRecentRecordsSuccess(callback, record), new GetAllRecentRecordsOnError(callback));
    }

    /**
     * Reuses getMatchItem, so the focus flag, the LiveHttpApi.liveType write and the AppendFile
     * logging all happen here too. This method only adds the owner and the two handlers.
     */
    public Disposable loadMatchItem(int matchId, ScopeCallback<MatchItemBean> callback) {
        return getMatchItem(matchId)
                .as(RxLife.e(callback.getOwner()))
                .b(bean -> loadMatchItemSuccess(callback, bean), new LoadMatchItemOnError(callback));
    }

    public Disposable getMatchItemById(String matchId, ScopeCallback<MatchItemBean> callback) {
        // Millisecond tag for the closing log line. Unlike getMatchItem, no opening line is
        // written.
        String requestTag = "" + System.currentTimeMillis();
        return getApi(RxHttp.u("/qiutx-score/v5/match/match"))
                .a("id", matchId)
                .a("userId", loadUserId())
                .q(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean bean) throws Exception {
                        // FollowedRepository.isFollowed receives both the user id and the device
                        // id, so the choice between them is made there rather than here as in
                        // getMatchItem.
                        if (FollowedRepository.isFollowed(bean.getMatchId(), bean.sportId, loadUserId(), getDeviceId())) {
                            bean.setFocus(1);
                        } else {
                            bean.setFocus(0);
                        }
                        // Same static LiveHttpApi.liveType write as in getMatchItem.
                        LiveHttpApi.liveType = bean.getSportId();
                        return bean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean bean) throws Exception {
                        // Logging is skipped unless AppendFile.enabled is set, which also skips
                        // the Gson serialisation of the bean.
                        if (AppendFile.enabled) {
                            if (bean == null) {
                                AppendFile.append(requestTag + ", end matchItemBean: is null\n");
                            } else {
                                AppendFile.append(requestTag + ", end matchItemBean:" + new Gson().toJson(bean) + "\n");
                            }
                        }
                        return bean;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(bean -> getMatchItemByIdSuccess(callback, bean), new GetMatchItemByIdOnError(callback));
    }

    /**
     * Tennis statistics for a match as one TennisStat, unlike getTennisStatistics, which splits
     * the answer per set.
     */
    public Disposable getTennisStat(int matchId, ScopeCallback<TennisStat> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v6/match/contrast/tennis/stat"))
                .a("matchId", matchId)
                .q(TennisStat.class)
                .as(RxLife.e(callback.getOwner()))
                .b(stat -> getTennisStatSuccess(callback, stat), new GetTennisStatOnError(callback));
    }

    /**
     * The raw String is turned into trend points by the caller's convert. An exception there ends
     * in the error handler.
     */
    public Disposable getOddTrend(Map<String, String> params, Function<String, List<Trend>> convert, ScopeCallback<List<Trend>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/queryMatchOddTrend"))
                .c(params)
                .q(String.class)
                .map(convert)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getOddTrendSuccess(callback, list), new GetOddTrendOnError(callback));
    }

    /**
     * Read as a String because getTennisEventsSuccess splits it by set key into a map.
     */
    public Disposable getTennisEvents(int matchId, ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/match/tennis/event"))
                .a("matchId", matchId)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getTennisEventsSuccess(callback, result), new GetTennisEventsOnError(callback));
    }

    /**
     * Soccer form of getBestTypeTeams.
     */
    public Disposable getSoccerBestTypeTeams(int type, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/best/type/new"))
                .a("type", type)
                .r(TeamArchive.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getSoccerBestTypeTeamsSuccess(callback, list), new GetSoccerBestTypeTeamsOnError(callback));
    }

    /**
     * Tennis score comparison for a match, passed on unchanged.
     */
    public Disposable getTennisContrast(int matchId, ScopeCallback<TennisMatchScore> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v5/match/contrast/tennis"))
                .a("matchId", matchId)
                .q(TennisMatchScore.class)
                .as(RxLife.e(callback.getOwner()))
                .b(score -> getTennisContrastSuccess(callback, score), new GetTennisContrastOnError(callback));
    }

    /**
     * Soccer transfer record of a player, handed straight to onSuccess.
     */
    public Disposable getPlayerTransfer(String playerId, ScopeCallback<FootballPlayerTransferRecord> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/app/data/bank/soccer/player/transfer"))
                .a("playerId", playerId)
                .q(FootballPlayerTransferRecord.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetPlayerTransferOnError(callback));
    }

    /**
     * Soccer ability figures of a player, handed straight to onSuccess.
     */
    public Disposable getPlayerAbility(String playerId, ScopeCallback<FootballPlayerAbility> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/app/data/bank/soccer/player/ability"))
                .a("playerId", playerId)
                .q(FootballPlayerAbility.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetPlayerAbilityOnError(callback));
    }

    /**
     * Current user's booking data; no user id is passed here, unlike getLeagueInfo.
     */
    public Disposable getMyBooks(ScopeCallback<CusResDataBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/query/my/book"))
                .q(CusResDataBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetMyBooksOnError(callback));
    }

    /**
     * The user's book list as CusDataBean, the same type getBookCustomData returns after a reset.
     */
    public Disposable getUserBooks(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/query/user/book"))
                .r(CusDataBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetUserBooksOnError(callback));
    }

    /**
     * Goal distribution for the caller's map, passed on unchanged.
     */
    public Disposable getGoalDistribute(Map<String, String> params, ScopeCallback<GoalDistributeResult> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/team/goalDistribute"))
                .c(params)
                .q(GoalDistributeResult.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> getGoalDistributeSuccess(callback, result), new GetGoalDistributeOnError(callback));
    }

    /**
     * Not tied to an owner. Like cancelAppointment it sets SchedulersUtils.io() and the main
     * thread explicitly, and the returned Disposable is the only way to stop delivery.
     */
    public Disposable getPredictRecord(Map<String, String> params, ScopeCallback<PredictRecord> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/openai/matches/predictions/user/record"))
                .c(params)
                .q(PredictRecord.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new GetPredictRecordOnError(callback));
    }

    /**
     * The caller's convert turns the raw String into odds grouped by key; userId is sent as given.
     */
    public Disposable getOdds(String matchId, String userId, Function<String, Map<String, List<MatchIndex>>> convert,
                              ScopeCallback<Map<String, List<MatchIndex>>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v5/odds/getOdds"))
                .a("matchId", matchId)
                .a("userId", userId)
                .q(String.class)
                .map(convert)
                .as(RxLife.e(callback.getOwner()))
                .b(map -> getOddsSuccess(callback, map), new GetOddsOnError(callback));
    }

    /**
     * Season choices for a player's recent matches, with the path picked by isBasketball.
     */
    public Disposable getPlayerRecentSeasons(String playerId, boolean isBasketball, ScopeCallback<List<MatchLibTeamSeason>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? "/qiutx-score/app/data/bank/basketball/player/recent/match/timeSelect"
                : "/qiutx-score/app/data/bank/soccer/player/recent/match/timeSelect")))
                .a("playerId", playerId)
                .r(MatchLibTeamSeason.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetPlayerRecentSeasonsOnError(callback));
    }

    /**
     * Odds history for one bookmaker and odds type. getOddsLogSuccess rewrites handicap strings
     * for type ids "1" and "121".
     */
    public Disposable getOddsLog(String matchId, String bookId, String typeId, ScopeCallback<List<MatchIndex>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v5/odds/getOddsLog"))
                .a("matchId", matchId)
                .a("bookId", bookId)
                .a("typeId", typeId)
                .r(MatchIndex.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getOddsLogSuccess(callback, list), new GetOddsLogOnError(callback));
    }

    /**
     * Basic player data for one lineup slot; getPlayerInfoDetail calls the details path with the
     * same four ints.
     */
    public Disposable getPlayerInfo(int matchId, int playerId, int teamId, int position, ScopeCallback<FootballPlayerInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getPlayerInfo"))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .a("position", position)
                .q(FootballPlayerInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(info -> getPlayerInfoSuccess(callback, info), new GetPlayerInfoOnError(callback));
    }

    public Disposable getHistorySameOdd(Map<String, String> params, ScopeCallback<IndexHistoryData> callback) {
        // type is read from params before sending because convertIndexHistory needs it. params
        // must carry "type" whenever the answer can hold entries, because equals is called on it
        // there.
        String type = params.get("type");
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/historySameOdd"))
                .c(params)
                .q(IndexHistoryData.class)
                .map(data -> convertIndexHistory(type, data))
                .as(RxLife.e(callback.getOwner()))
                .b(data -> getHistorySameOddSuccess(callback, data), new GetHistorySameOddOnError(callback));
    }

    public Disposable getTeamSeasonStats(String teamId, int seasonId, ScopeCallback<FootballPlayerListBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v9/queryTeamSeasonStat4List"))
                .a("teamId", teamId)
                .a("seasonId", seasonId)
                .q(FootballPlayerListBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new GetTeamSeasonStatsOnError(callback));
    }

    public Disposable getHistorySameOddInfo(String matchId, String bookId, String type, ScopeCallback<List<IndexHistoryTotal>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v10/historySameOdd/info"))
                .a("matchId", matchId)
                .a("bookId", bookId)
                .a("type", type)
                .r(IndexHistoryTotal.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getHistorySameOddInfoSuccess(callback, list), new GetHistorySameOddInfoOnError(callback));
    }

    public Disposable getWorldRank(Map<String, Object> params, int rankType, ScopeCallback<List<FifaRankData>> callback) {
        // rankType 1 is the club ranking and takes its own route: the answer is read as a fastjson
        // JSONObject and unpacked by getClubRankSuccess.
        if (rankType == 1) {
            return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/data/bank/soccer/worldRank/clubRank"))
                    .c(params)
                    .q(com.alibaba.fastjson.JSONObject.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(object -> getClubRankSuccess(callback, object), new GetClubRankOnError(callback));
        }
        // rankType 3 selects the basketball country ranking and 2 the soccer one.
        String url = rankType == 3 ? "/qiutx-score/data/bank/basketball/worldRank/countryRank"
                : rankType == 2 ? "/qiutx-score/data/bank/soccer/worldRank/countryRank" : "";
        return getApi(RxHttp.u(getBaseUrl() + url))
                .c(params)
                .r(FifaRankData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> getWorldRankSuccess(callback, list), new GetWorldRankOnError(callback));
    }

    /**
     * Failed helpers of this form pass ErrorInfo's code and message to onFailed unchanged. They
     * take a raw ScopeCallback, so one signature fits any payload type, and they declare
     * Exception, which is why the public bridges need sneakyThrow.
     */
    private static void getPlayerMatchStatDetailFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getHistorySameOddFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getMatchPhrasesFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Success helpers of this one-line form forward the value unchanged to onSuccess.
     */
    private static void getPredictionSuccess(ScopeCallback callback, PredictMatchBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void getCompanyMatchOddSuccess(ScopeCallback callback, CompanyMatchOdd odd) throws Exception {
        callback.onSuccess(odd);
    }

    private static void getHistorySameOddInfoSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    /**
     * Parses with the shared gson field and a TypeToken, so the elements become MatchPhraseBean
     * objects rather than maps. The parsed list is handed to callback in onResult.
     */
    private void fetchMatchPhrasesSuccess(ScopeCallback callback, int source, String json) throws Exception {
        // parse the phrase list off the main thread, then hand it to the callback
        RxJavaUtils.execute(new RxJavaUtils.Task<List<MatchPhraseBean>>() {
            @Override
            public List<MatchPhraseBean> doInBackground() {
                // Malformed text makes fromJson throw inside doInBackground; what follows is
                // decided by RxJavaUtils.execute.
                return gson.fromJson(json, new TypeToken<List<MatchPhraseBean>>() {
                }.getType());
            }

            @Override
            public void onResult(List<MatchPhraseBean> list) {
                callback.onSuccess(list);
            }
        });
    }

    private static void getPredictionFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Copies the two full team names from a cached entity onto a search result, but only when both
     * are non-null and their matchId values are equal. A mismatch returns early and leaves the
     * bean as it was.
     */
    public static void applyTeamFullNames(MatchListItemEntity entity, SearchScheduleListItemBean bean) {
        if (entity != null && bean != null) {
            if (entity.matchId != bean.matchId) {
                return;
            }
            bean.guestTeamFullName = entity.getGuestTeamFullName();
            bean.hostTeamFullName = entity.getHostTeamFullName();
        }
    }

    private static void getCompanyMatchOddFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getHistorySameOddInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void fetchMatchPhrasesFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPredictionReadSuccess(ScopeCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getCoachInfoSuccess(ScopeCallback callback, FootballCoachInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getIntegralRankSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getIncrementPhrasesSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getPredictionReadFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getCoachInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getIntegralRankFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getIncrementPhrasesFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void addAppointmentFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPlayerInfoDetailSuccess(ScopeCallback callback, FootballPlayerInfoDetail detail) throws Exception {
        callback.onSuccess(detail);
    }

    private static void getIntegralAppendSuccess(ScopeCallback callback, IntegralAppendInfo info) throws Exception {
        callback.onSuccess(info);
    }

    // an empty result falls back to the older phrase endpoint
    private void getMatchPhrasesV8Success(int matchId, ScopeCallback callback, List list) throws Exception {
        // Null and empty are treated alike. The fallback reuses the same callback, and its
        // Disposable is not returned, so the original caller cannot cancel it.
        if (list != null && list.size() != 0) {
            callback.onSuccess(list);
        } else {
            fetchMatchPhrases(matchId, callback, 1);
        }
    }

    private static void cancelAppointmentFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPlayerInfoDetailFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getIntegralAppendFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getMatchPhrasesV8Failed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void searchLiveSuccess(ScopeCallback callback, LiveSearch search) throws Exception {
        callback.onSuccess(search);
    }

    private static void getEsportMatchAnchorSuccess(ScopeCallback callback, MatchAnchorGroup group) throws Exception {
        callback.onSuccess(group);
    }

    private static void getLeagueTeamRankSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getSoccerSurveyScheduleSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void searchLiveFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getEsportMatchAnchorFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getLeagueTeamRankFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSoccerSurveyScheduleFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getOddsBooksSuccess(LifecycleCallback callback, List list) throws Exception {
        // callback may be null for getOddsBooks, so delivery is skipped instead of throwing.
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    private static void getAllRecentRecordsSuccess(ScopeCallback callback, TeamRecentRecord record) throws Exception {
        callback.onSuccess(record);
    }

    private static void getPromotionChartSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void loadMatchItemSuccess(ScopeCallback callback, MatchItemBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void getOddsBooksFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        if (callback != null) {
            callback.onFailed(info.getErrorCode(), info.getErrorMsg());
        }
    }

    private static void addHotTournamentFollowFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getAllRecentRecordsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPromotionChartFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void loadMatchItemFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void removeHotTournamentFollowFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void updateUserBooksFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getGoalDistributionSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getIntegralSeasonStageSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getMatchItemByIdSuccess(ScopeCallback callback, MatchItemBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void getBookCustomDataFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Rewrites the handicap strings of each past match in place. Where the first rate detail
     * (get_$1) exists and its typeId is 1, 121, 13 or 132, getOvalueNum and getOvalue0Slash go
     * through YaPanTransformation.convert. Other type ids and matches without detail stay as sent.
     * Four other helpers repeat this loop, so a change to the id list belongs in all five.
     */
    private static void getHostAndGuestHistorySuccess(ScopeCallback callback, AnalysisHistory history) throws Exception {
        // Entries are cast to MatchTeamInfo, so getMatches() must hold that type, and history and
        // its match list must be non-null.
        for (int i = 0; i < history.getMatches().size(); i++) {
            if (history.getMatches().get(i) != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail() != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WanfaBean bean = ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(YaPanTransformation.convert(bean.getOvalueNum()));
                    bean.setOvalue0Slash(YaPanTransformation.convert(bean.getOvalue0Slash()));
                }
            }
        }
        // The callback receives the same history object, now converted, after the loop.
        callback.onSuccess(history);
    }

    private static void getGoalDistributionFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getIntegralSeasonStageFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getMatchItemByIdFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void setFollowTournamentsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getHostAndGuestHistoryFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Same rewrite as getHostAndGuestHistorySuccess, applied to the upcoming-match history.
     */
    private static void getUncomingHistorySuccess(ScopeCallback callback, AnalysisHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            if (history.getMatches().get(i) != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail() != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WanfaBean bean = ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(YaPanTransformation.convert(bean.getOvalueNum()));
                    bean.setOvalue0Slash(YaPanTransformation.convert(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    private static void getRefereeInfoSuccess(ScopeCallback callback, FootballJudgeInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getTennisStatSuccess(ScopeCallback callback, TennisStat stat) throws Exception {
        callback.onSuccess(stat);
    }

    private static void searchFollowTournamentsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballLeagueRankSuccess(ScopeCallback callback, LeaguePointGroup group) throws Exception {
        callback.onSuccess(group);
    }

    private static void getUncomingHistoryFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getRefereeInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTennisStatFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void setMatchPushSuccess(ScopeCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getBasketballLeagueRankFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getGoalStatRateSuccess(ScopeCallback callback, BaseGoalInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getLeagueInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // the events come keyed by set number "1".."99"
    private void getTennisEventsSuccess(ScopeCallback callback, String json) throws Exception {
        // org.json reads the outer object, and Gson parses each set's array text separately with a
        // TypeToken for TennisMatchEventBean.
        JSONObject object = new JSONObject(json);
        // LinkedTreeMap keeps insertion order and keys are probed upward, so the callback sees
        // sets in ascending order: an answer with "3" before "1" yields keys "1" then "3".
        Map map = new LinkedTreeMap<>();
        // A key such as "0" or "100" is never probed and so does not reach the map.
        for (int i = 1; i < 100; i++) {
            if (object.has("" + i)) {
                List list = gson.fromJson(object.getString("" + i), new TypeToken<List<TennisMatchEventBean>>() {
                }.getType());
                map.put("" + i, list);
            }
        }
        callback.onSuccess(map);
    }

    private static void setMatchPushFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Same handicap rewrite as getHostAndGuestHistorySuccess, here for basketball recent meetings.
     */
    private static void getRecentRecordsBasketballSuccess(ScopeCallback callback, AnalysisHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            if (history.getMatches().get(i) != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail() != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WanfaBean bean = ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(YaPanTransformation.convert(bean.getOvalueNum()));
                    bean.setOvalue0Slash(YaPanTransformation.convert(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    private static void getGoalStatRateFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getLiveMatchAnchorSuccess(ScopeCallback callback, MatchAnchorGroup group) throws Exception {
        callback.onSuccess(group);
    }

    private static void getTennisEventsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Looks each result up by match id in the cached map and, when an entity is found, lets
     * applyTeamFullNames copy the full names. A null list or map, null items, and ids missing from
     * the map are skipped.
     */
    public static void applyTeamFullNamesToList(List<SearchScheduleListItemBean> list, HashMap<Integer, MatchListItemEntity> map) {
        if (list != null && map != null) {
            for (SearchScheduleListItemBean bean : list) {
                if (bean != null) {
                    MatchListItemEntity entity = map.get(bean.getMatchId());
                    if (entity != null) {
                        applyTeamFullNames(entity, bean);
                    }
                }
            }
        }
    }

    private static void getRecentRecordsBasketballFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Same handicap rewrite as the other history helpers, on AnalysisFbHistory.
     */
    private static void getHostGuestFbHistorySuccess(ScopeCallback callback, AnalysisFbHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            if (history.getMatches().get(i) != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail() != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WanfaBean bean = ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(YaPanTransformation.convert(bean.getOvalueNum()));
                    bean.setOvalue0Slash(YaPanTransformation.convert(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    private static void getLiveMatchAnchorFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTennisContrastSuccess(ScopeCallback callback, TennisMatchScore score) throws Exception {
        callback.onSuccess(score);
    }

    private static void getBasketballSeasonExtendSuccess(ScopeCallback callback, BasketBallExendBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void getHostGuestFbHistoryFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballHalfFullStatSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getTennisContrastFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballSeasonExtendFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getCorrectScoreStatSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getBasketballHalfFullStatFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTipsListSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getBasketballPlayerStatV4Failed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getCorrectScoreStatFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBaseballScoreSuccess(ScopeCallback callback, BaseballAllScore score) throws Exception {
        callback.onSuccess(score);
    }

    private static void getTipsListFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPlayerDetailFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getRankByPointGroupSuccess(ScopeCallback callback, LeaguePointGroup group) throws Exception {
        callback.onSuccess(group);
    }

    private static void getBaseballScoreFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Flags each group as e-sport and returns them in a new list holding the same objects, so the
     * groups themselves are changed too. Null or empty input is returned as it came.
     */
    private static List markESport(List list) throws Exception {
        if (list != null && !list.isEmpty()) {
            List result = new ArrayList<>();
            for (MatchLibGroup group : (List<MatchLibGroup>) list) {
                group.isESport = true;
                result.add(group);
            }
            return result;
        }
        return list;
    }

    private static void getPlayerRecentMatchesFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getRankByPointGroupFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Keys each MatchInfo by getMatchId() in a map presized to the list length. A repeated id
     * keeps the later entry, so [A(7), B(7)] maps 7 to B.
     */
    private static Map toMatchInfoMap(List list) throws Exception {
        Map map = new HashMap<>(list.size());
        for (MatchInfo info : (List<MatchInfo>) list) {
            map.put(info.getMatchId(), info);
        }
        return map;
    }

    private static void getEsportTournamentDataFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballIntegralRankSuccess(ScopeCallback callback, BasketBallRankBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    /**
     * Same rewrite as the other history helpers, on RecentHistory.
     */
    private static void getRecentRecordsSuccess(ScopeCallback callback, RecentHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            if (history.getMatches().get(i) != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail() != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WanfaBean bean = ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(YaPanTransformation.convert(bean.getOvalueNum()));
                    bean.setOvalue0Slash(YaPanTransformation.convert(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    private static void getSoccerContrastSuccess(ScopeCallback callback, FootballStatisticsSoccer soccer) throws Exception {
        callback.onSuccess(soccer);
    }

    private static void getSoccerSurveyInfoSuccess(ScopeCallback callback, SoccerSurveyInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getBasketballIntegralRankFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getRecentRecordsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSoccerContrastFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSoccerSurveyInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getGapStatsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getTeamScoresSuccess(ScopeCallback callback, TeamIntegralRecord record) throws Exception {
        callback.onSuccess(record);
    }

    private static void getSoccerSurveyDigitalSuccess(ScopeCallback callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    private static void getMyBooksFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getGapStatsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTeamScoresFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSoccerSurveyDigitalFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getUserBooksFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getQuarterStatsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getOddTrendSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getDataStatsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void searchFilterOddsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getQuarterStatsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getOddTrendFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getDataTypesFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPredictRecordFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBestTypeTeamsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getSoccerBestTypeTeamsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getMatchEventsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getOddTrendStringSuccess(ScopeCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getBestTypeTeamsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSoccerBestTypeTeamsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getMatchEventsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getOddTrendStringFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballPromotionChartSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getTeamTrackingDataSuccess(ScopeCallback callback, TeamDataTracking tracking) throws Exception {
        callback.onSuccess(tracking);
    }

    private static void getCountryLeftSuccess(ScopeCallback callback, MatchCountryResponse response) throws Exception {
        callback.onSuccess(response);
    }

    private static void getPlayerRecentSeasonsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballPromotionChartFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTeamTrackingDataFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // code 200 with no usable body counts as an empty success
    private static void getCountryLeftFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        // A caller routed here must accept onSuccess(null). Any other code goes to onFailed with
        // the original message.
        if (info.getErrorCode() == 200) {
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPlayerInfoSuccess(ScopeCallback callback, FootballPlayerInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getSeasonStageGroupsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getFavoriteTeamTrackingSuccess(ScopeCallback callback, TeamDataTracking tracking) throws Exception {
        callback.onSuccess(tracking);
    }

    private static void getFilterConfigsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPlayerInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSeasonStageGroupsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getFavoriteTeamTrackingFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getFilterConfigsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getTeamSeasonStatsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballContrastSuccess(ScopeCallback callback, BasketballScore score) throws Exception {
        callback.onSuccess(score);
    }

    private static void getPlayerTransferFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTournamentMatchesSuccess(ScopeCallback callback, MatchEventFilterResponse response) throws Exception {
        callback.onSuccess(response);
    }

    /**
     * Pulls the "list" array out of the fastjson object and re-parses each element's text with a
     * new Gson into FifaRankData. The club ranking thus ends up in the same row type as the
     * country rankings; a two-element array gives two rows.
     */
    private static void getClubRankSuccess(ScopeCallback callback, com.alibaba.fastjson.JSONObject object) throws Exception {
        JSONArray jsonArray = object.getJSONArray("list");
        List list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(new Gson().fromJson(jsonArray.getString(i), FifaRankData.class));
        }
        callback.onSuccess(list);
    }

    private static void getBasketballContrastFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getPlayerAbilityFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // code 200 with no usable body counts as an empty success
    private static void getTournamentMatchesFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        // Same code-200 rule as getCountryLeftFailed: a caller must accept onSuccess(null).
        if (info.getErrorCode() == 200) {
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getClubRankFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballPlayerStatSuccess(ScopeCallback callback, BasketballPlayerStatBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void getSoccerIntegralRankSuccess(ScopeCallback callback, FootBallRankBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void getTrendChartSuccess(ScopeCallback callback, FootballMatchEventProgress progress) throws Exception {
        callback.onSuccess(progress);
    }

    private static void getWorldRankSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getBasketballPlayerStatFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSoccerIntegralRankFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTrendChartFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getWorldRankFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBestStatsSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getBestStatNewSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getHalfFullStatListSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getClubRankSelectSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getBestStatsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBestStatNewFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getHalfFullStatListFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getClubRankSelectFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballSurveyDigitalSuccess(ScopeCallback callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    private static void getGoalDistributeSuccess(ScopeCallback callback, GoalDistributeResult result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getWorldCupLabelsSuccess(ApiCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getSeasonRankExtendSuccess(ScopeCallback callback, MatchLibRankData.Extend extend) throws Exception {
        callback.onSuccess(extend);
    }

    private static void getBasketballSurveyDigitalFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getGoalDistributeFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getWorldCupLabelsFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSeasonRankExtendFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballSurveyInfoSuccess(ScopeCallback callback, SoccerSurveyInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getBestStatHotScoreSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getFollowTournamentsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getFifaRankInfoSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getBasketballSurveyInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBestStatHotScoreFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSurveyInfoV10Failed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getFifaRankInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // marks the matches the user has already booked
    private static void getSurveyScheduleSuccess(ScopeCallback callback, List list) throws Exception {
        // Reads the static UserResourceRepository.resources. When it, or its booked-id array, is
        // null, the list goes out unmarked.
        UserResources resources = UserResourceRepository.resources;
        if (resources != null && resources.getBookMatchIds() != null) {
            for (MatchPlanBean bean : (List<MatchPlanBean>) list) {
                int[] bookMatchIds = UserResourceRepository.resources.getBookMatchIds();
                int length = bookMatchIds.length;
                for (int i = 0; i < length; i++) {
                    // Ids are compared as text, so booked id 42 becomes "42" and matches a bean
                    // whose getMatchId() is "42". This loop only ever sets the booked flag to true
                    // and never clears it.
                    if (("" + bookMatchIds[i]).equals(bean.getMatchId())) {
                        bean.setUserIsAppointment(true);
                    }
                }
            }
        }
        callback.onSuccess(list);
    }

    private static void getFollowHotFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getSurveyStatFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getValueRankPlayersSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getSurveyScheduleFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getOddsSuccess(ScopeCallback callback, Map map) throws Exception {
        callback.onSuccess(map);
    }

    private static void getSurveyBestFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getValueRankPlayersFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTeamRankBasketballSuccess(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getOddsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getFollowTournamentListFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getRoundInfoFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getTeamRankBasketballFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Converts both slash strings of entries whose typeId is "1" or "121", a narrower set than the
     * history helpers use, and leaves the other entries as received.
     */
    private static void getOddsLogSuccess(ScopeCallback callback, List list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            MatchIndex index = (MatchIndex) list.get(i);
            if (index.getTypeId().equals("1") || index.getTypeId().equals("121")) {
                index.setOvalueSlash(YaPanTransformation.convert(index.getOvalueSlash()));
                index.setOvalue0Slash(YaPanTransformation.convert(index.getOvalue0Slash()));
            }
        }
        callback.onSuccess(list);
    }

    private static void getRecentTournamentsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getRoundDetailFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballTeamStatSuccess(ScopeCallback callback, BasketballStatic basketballStatic) throws Exception {
        callback.onSuccess(basketballStatic);
    }

    private static void getOddsLogFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getLineupNewSuccess(ScopeCallback callback, MatchLineup lineup) throws Exception {
        callback.onSuccess(lineup);
    }

    private static void getLeagueSeasonsFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void getBasketballTeamStatFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Prepares history-same-odd data in place. The first item gets a back-reference to the whole
     * data, and valuex is converted for types "1", "121", "13" and "132". Each item's ovalue is
     * converted only when type is "1"; for example, type "13" converts valuex but no items.
     */
    private static IndexHistoryData convertIndexHistory(String type, IndexHistoryData data) throws Exception {
        // Null data or an empty list returns data untouched, and type is not read in that case.
        if (data != null) {
            List<IndexHistoryItem> list = data.list;
            if (list != null && !list.isEmpty()) {
                List<IndexHistoryItem> items = data.list;
                int i = 0;
                IndexHistoryItem item = items.get(0);
                // Only the first item carries the link back to its parent; the others are left as
                // they were.
                if (item != null) {
                    item.setIndexHistory(data);
                }
                if (type.equals("1") || type.equals("121") || type.equals("13") || type.equals("132")) {
                    data.setValuex(YaPanTransformation.convert(data.getValuex()));
                }
                for (; i < data.list.size(); i++) {
                    IndexHistoryItem historyItem = data.list.get(i);
                    if (historyItem != null && type.equals("1")) {
                        historyItem.setOvalue(YaPanTransformation.convert(historyItem.getOvalue()));
                    }
                }
            }
        }
        return data;
    }

    private static void getLineupNewFailed(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // the statistics come keyed by set number "0".."6"
    private void getTennisStatisticsSuccess(LiveDataWrap wrap, String json) throws Exception {
        // Probes keys "0" to "6" in order and appends the ones present, so positions shift when
        // keys are missing. An answer holding "0" and "2" gives a two-element list whose second
        // entry came from "2".
        JSONObject object = new JSONObject(json);
        List list = new LinkedList<>();
        if (object.has("0")) {
            list.add(gson.fromJson(object.getString("0"), TennisMatchStatisticsBean.class));
        }
        if (object.has("1")) {
            list.add(gson.fromJson(object.getString("1"), TennisMatchStatisticsBean.class));
        }
        if (object.has("2")) {
            list.add(gson.fromJson(object.getString("2"), TennisMatchStatisticsBean.class));
        }
        if (object.has("3")) {
            list.add(gson.fromJson(object.getString("3"), TennisMatchStatisticsBean.class));
        }
        if (object.has("4")) {
            list.add(gson.fromJson(object.getString("4"), TennisMatchStatisticsBean.class));
        }
        if (object.has("5")) {
            list.add(gson.fromJson(object.getString("5"), TennisMatchStatisticsBean.class));
        }
        if (object.has("6")) {
            list.add(gson.fromJson(object.getString("6"), TennisMatchStatisticsBean.class));
        }
        // Delivers through LiveDataWrap.setData, the wrap that getTennisStatistics received.
        wrap.setData(list);
    }

    private static void getPlayerMatchStatDetailSuccess(ScopeCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getHistorySameOddSuccess(ScopeCallback callback, IndexHistoryData data) throws Exception {
        callback.onSuccess(data);
    }

    // an empty result falls back to the older phrase endpoint
    private void getMatchPhrasesSuccess(int matchId, ScopeCallback callback, List list) throws Exception {
        // Falls back with source 2, while the v8 handler uses 1.
        if (list != null && list.size() != 0) {
            callback.onSuccess(list);
        } else {
            fetchMatchPhrases(matchId, callback, 2);
        }
    }

    private static void getTennisStatisticsFailed(LiveDataWrap wrap, ErrorInfo info) throws Exception {
        // Keeps the server's error code but replaces its message with one fixed text, so observers
        // of the wrap see the same message for each failure.
        wrap.setError(info.getErrorCode(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
    }

    /**
     * Public static bridges of this shape have no throws clause. Each calls its Failed helper,
     * which declares Exception, and rethrows anything through sneakyThrow without wrapping it.
     */
    public static void getMatchPhrasesError(ScopeCallback callback, ErrorInfo info) {
        try {
            getMatchPhrasesFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void searchFilterOddsError(ScopeCallback callback, ErrorInfo info) {
        try {
            searchFilterOddsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerRecentSeasonsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerRecentSeasonsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getLiveMatchAnchorError(ScopeCallback callback, ErrorInfo info) {
        try {
            getLiveMatchAnchorFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getIntegralAppendError(ScopeCallback callback, ErrorInfo info) {
        try {
            getIntegralAppendFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSoccerBestTypeTeamsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSoccerBestTypeTeamsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSurveyStatError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSurveyStatFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getHistorySameOddInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getHistorySameOddInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getRoundDetailError(ScopeCallback callback, ErrorInfo info) {
        try {
            getRoundDetailFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void addHotTournamentFollowError(ScopeCallback callback, ErrorInfo info) {
        try {
            addHotTournamentFollowFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getOddsLogError(ScopeCallback callback, ErrorInfo info) {
        try {
            getOddsLogFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBestStatsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBestStatsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getGoalDistributionError(ScopeCallback callback, ErrorInfo info) {
        try {
            getGoalDistributionFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getOddTrendStringError(ScopeCallback callback, ErrorInfo info) {
        try {
            getOddTrendStringFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTeamSeasonStatsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTeamSeasonStatsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSoccerSurveyScheduleError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSoccerSurveyScheduleFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getCoachInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getCoachInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballHalfFullStatError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballHalfFullStatFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPredictionError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPredictionFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTennisContrastError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTennisContrastFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballIntegralRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballIntegralRankFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getMatchEventsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getMatchEventsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getLeagueInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getLeagueInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getGapStatsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getGapStatsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBestTypeTeamsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBestTypeTeamsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballPlayerStatV4Error(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballPlayerStatV4Failed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getAllRecentRecordsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getAllRecentRecordsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getRefereeInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getRefereeInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setMatchPushError(ScopeCallback callback, ErrorInfo info) {
        try {
            setMatchPushFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getLeagueTeamRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            getLeagueTeamRankFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getMatchItemByIdError(ScopeCallback callback, ErrorInfo info) {
        try {
            getMatchItemByIdFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTrendChartError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTrendChartFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getIncrementPhrasesError(ScopeCallback callback, ErrorInfo info) {
        try {
            getIncrementPhrasesFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getQuarterStatsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getQuarterStatsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSoccerIntegralRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSoccerIntegralRankFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPromotionChartError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPromotionChartFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSurveyInfoV10Error(ScopeCallback callback, ErrorInfo info) {
        try {
            getSurveyInfoV10Failed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getHostGuestFbHistoryError(ScopeCallback callback, ErrorInfo info) {
        try {
            getHostGuestFbHistoryFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes to getTournamentMatchesFailed, which delivers code 200 as onSuccess(null).
     */
    public static void getTournamentMatchesError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTournamentMatchesFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void searchFollowTournamentsError(ScopeCallback callback, ErrorInfo info) {
        try {
            searchFollowTournamentsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerMatchStatDetailError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerMatchStatDetailFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSeasonRankExtendError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSeasonRankExtendFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getFollowTournamentsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getFollowTournamentsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getUncomingHistoryError(ScopeCallback callback, ErrorInfo info) {
        try {
            getUncomingHistoryFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getDataStatsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getDataStatsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getRecentTournamentsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getRecentTournamentsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPredictRecordError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPredictRecordFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getGoalDistributeError(ScopeCallback callback, ErrorInfo info) {
        try {
            getGoalDistributeFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getDataTypesError(ScopeCallback callback, ErrorInfo info) {
        try {
            getDataTypesFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getFilterConfigsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getFilterConfigsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getLineupNewError(ScopeCallback callback, ErrorInfo info) {
        try {
            getLineupNewFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getEsportMatchAnchorError(ScopeCallback callback, ErrorInfo info) {
        try {
            getEsportMatchAnchorFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes an ApiCallback, matching the callback type of getWorldCupLabels.
     */
    public static void getWorldCupLabelsError(ApiCallback callback, ErrorInfo info) {
        try {
            getWorldCupLabelsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSeasonStageGroupsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSeasonStageGroupsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void removeHotTournamentFollowError(ScopeCallback callback, ErrorInfo info) {
        try {
            removeHotTournamentFollowFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballSurveyDigitalError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballSurveyDigitalFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerTransferError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerTransferFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getValueRankPlayersError(ScopeCallback callback, ErrorInfo info) {
        try {
            getValueRankPlayersFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballTeamStatError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballTeamStatFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getWorldRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            getWorldRankFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getRecentRecordsBasketballError(ScopeCallback callback, ErrorInfo info) {
        try {
            getRecentRecordsBasketballFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getClubRankSelectError(ScopeCallback callback, ErrorInfo info) {
        try {
            getClubRankSelectFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getFollowHotError(ScopeCallback callback, ErrorInfo info) {
        try {
            getFollowHotFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballSeasonExtendError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballSeasonExtendFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerInfoDetailError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerInfoDetailFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballPromotionChartError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballPromotionChartFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBestStatNewError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBestStatNewFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getFavoriteTeamTrackingError(ScopeCallback callback, ErrorInfo info) {
        try {
            getFavoriteTeamTrackingFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getIntegralRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            getIntegralRankFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballLeagueRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballLeagueRankFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void fetchMatchPhrasesError(ScopeCallback callback, ErrorInfo info) {
        try {
            fetchMatchPhrasesFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void updateUserBooksError(ScopeCallback callback, ErrorInfo info) {
        try {
            updateUserBooksFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTipsListError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTipsListFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getLeagueSeasonsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getLeagueSeasonsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getOddTrendError(ScopeCallback callback, ErrorInfo info) {
        try {
            getOddTrendFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBaseballScoreError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBaseballScoreFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getCorrectScoreStatError(ScopeCallback callback, ErrorInfo info) {
        try {
            getCorrectScoreStatFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getOddsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getOddsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSoccerContrastError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSoccerContrastFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerRecentMatchesError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerRecentMatchesFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setFollowTournamentsError(ScopeCallback callback, ErrorInfo info) {
        try {
            setFollowTournamentsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void loadMatchItemError(ScopeCallback callback, ErrorInfo info) {
        try {
            loadMatchItemFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void searchLiveError(ScopeCallback callback, ErrorInfo info) {
        try {
            searchLiveFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getIntegralSeasonStageError(ScopeCallback callback, ErrorInfo info) {
        try {
            getIntegralSeasonStageFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTennisEventsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTennisEventsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTennisStatError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTennisStatFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes a LiveDataWrap; the failure ends in setError with the fixed message.
     */
    public static void getTennisStatisticsError(LiveDataWrap wrap, ErrorInfo info) {
        try {
            getTennisStatisticsFailed(wrap, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getUserBooksError(ScopeCallback callback, ErrorInfo info) {
        try {
            getUserBooksFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * LifecycleCallback form, matching addAppointment.
     */
    public static void addAppointmentError(LifecycleCallback callback, ErrorInfo info) {
        try {
            addAppointmentFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPredictionReadError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPredictionReadFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ApiCallback form, matching cancelAppointment.
     */
    public static void cancelAppointmentError(ApiCallback callback, ErrorInfo info) {
        try {
            cancelAppointmentFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes to getCountryLeftFailed, which delivers code 200 as onSuccess(null).
     */
    public static void getCountryLeftError(ScopeCallback callback, ErrorInfo info) {
        try {
            getCountryLeftFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes to getOddsBooksFailed, which skips a null callback.
     */
    public static void getOddsBooksError(LifecycleCallback callback, ErrorInfo info) {
        try {
            getOddsBooksFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getRecentRecordsError(ScopeCallback callback, ErrorInfo info) {
        try {
            getRecentRecordsFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballPlayerStatError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballPlayerStatFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getFifaRankInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getFifaRankInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballSurveyInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballSurveyInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getFollowTournamentListError(ScopeCallback callback, ErrorInfo info) {
        try {
            getFollowTournamentListFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A failed v8 call goes straight to onFailed; only an empty success starts the fallback.
     */
    public static void getMatchPhrasesV8Error(ScopeCallback callback, ErrorInfo info) {
        try {
            getMatchPhrasesV8Failed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBookCustomDataError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBookCustomDataFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSoccerSurveyInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSoccerSurveyInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSurveyBestError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSurveyBestFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getGoalStatRateError(ScopeCallback callback, ErrorInfo info) {
        try {
            getGoalStatRateFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getClubRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            getClubRankFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getRoundInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            getRoundInfoFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getHostAndGuestHistoryError(ScopeCallback callback, ErrorInfo info) {
        try {
            getHostAndGuestHistoryFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getCompanyMatchOddError(ScopeCallback callback, ErrorInfo info) {
        try {
            getCompanyMatchOddFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerDetailError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerDetailFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTeamTrackingDataError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTeamTrackingDataFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBestStatHotScoreError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBestStatHotScoreFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getHalfFullStatListError(ScopeCallback callback, ErrorInfo info) {
        try {
            getHalfFullStatListFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getHistorySameOddError(ScopeCallback callback, ErrorInfo info) {
        try {
            getHistorySameOddFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getEsportTournamentDataError(ScopeCallback callback, ErrorInfo info) {
        try {
            getEsportTournamentDataFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSurveyScheduleError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSurveyScheduleFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTeamRankBasketballError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTeamRankBasketballFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getSoccerSurveyDigitalError(ScopeCallback callback, ErrorInfo info) {
        try {
            getSoccerSurveyDigitalFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getBasketballContrastError(ScopeCallback callback, ErrorInfo info) {
        try {
            getBasketballContrastFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getMyBooksError(ScopeCallback callback, ErrorInfo info) {
        try {
            getMyBooksFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getTeamScoresError(ScopeCallback callback, ErrorInfo info) {
        try {
            getTeamScoresFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getRankByPointGroupError(ScopeCallback callback, ErrorInfo info) {
        try {
            getRankByPointGroupFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void getPlayerAbilityError(ScopeCallback callback, ErrorInfo info) {
        try {
            getPlayerAbilityFailed(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // lets the checked exceptions of the handlers pass through the unchecked bridges
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler accepts the call
        // without a throws clause. The cast is erased at run time, so the original Throwable,
        // checked or not, propagates unchanged. The return type lets callers write throw
        // sneakyThrow(...), which marks the branch as ended; the method itself never returns.
        throw (T) thrown;
    }

    /**
     * The user's right to watch the match live: the whole answer (envelope included) goes to
     * the callback as text.
     */
    public Disposable getUserViewMatchPurview(long matchId, ScopeCallback<String> callback) {
        // Unlike the other requests, the error side is an inline lambda cast to OnError that
        // forwards code and message straight to onFailed.
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v1/match/user/view/purview"))
                .a("matchId", matchId)
                .n(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (com.yb.ballworld.common.api.OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Reports the user's tap on the video button; the answer is not read.
     */
    public Disposable reportUserTargetClickForVideoBtn(Long localVideoId) {
        // Fire-and-forget: the request ends in .t() with an empty success consumer and an error
        // consumer that only prints the stack trace. No owner goes to RxLife, and the returned
        // Disposable is the caller's only hook.
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/v1/user/target/click/video"))
                .a("videoId", localVideoId)
                .t()
                .subscribe(body -> {
                }, Throwable::printStackTrace);
    }
}
