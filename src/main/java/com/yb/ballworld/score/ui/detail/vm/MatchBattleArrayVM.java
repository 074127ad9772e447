/*
 * Loads a match's lineup and the details of its players, coaches, referees and basketball player
 * stats. Each load method sends one MatchHttpApi request with a ScopeCallback built on this view
 * model. On success the callback calls setData on its own LiveDataWrap, and on failure it calls
 * setError with the code and message, so observers of one holder only see that request's outcome.
 * Most results are passed through as they arrive. The coach and referee results are first patched
 * with values from the caller. The basketball stat detail arrives as a raw JSON string and is
 * checked and parsed here.
 */
package com.yb.ballworld.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.BasketballPlayerStatBean;
import com.yb.ballworld.baselib.api.data.BasketballStatDetail;
import com.yb.ballworld.baselib.api.data.MatchLineup;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.data.bean.FootballCoachInfo;
import com.yb.ballworld.common.data.bean.FootballJudgeInfo;
import com.yb.ballworld.common.data.bean.FootballPlayerInfo;
import com.yb.ballworld.common.data.bean.FootballPlayerInfoDetail;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.score.R;

import java.util.Map;

import org.json.JSONObject;

/**
 * Description 阵容
 */
public class MatchBattleArrayVM extends BaseViewModel {

    /**
     * One MatchHttpApi instance serves every request of this view model, and each request gets a
     * ScopeCallback constructed with this view model.
     */
    MatchHttpApi api = new MatchHttpApi();

    /**
     * The lineup and the two basketball holders are private and are read through getLineup,
     * getBasketballPlayerStat and getBasketballStatDetail, while the football personnel holders
     * below are public fields.
     */
    private LiveDataWrap<MatchLineup> lineupData = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfo> playerInfoData = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfoDetail> playerInfoDetailData = new LiveDataWrap<>();
    public LiveDataWrap<FootballCoachInfo> coachInfoData = new LiveDataWrap<>();
    public LiveDataWrap<FootballJudgeInfo> judgeInfoData = new LiveDataWrap<>();

    private LiveDataWrap<BasketballPlayerStatBean> basketballPlayerStatData = new LiveDataWrap<>();
    private LiveDataWrap<Map<String, BasketballStatDetail>> basketballStatDetailData = new LiveDataWrap<>();

    public MatchBattleArrayVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches a coach's info and overlays caller-supplied display values before publishing it to
     * coachInfoData.
     */
    public void loadCoachInfo(int matchId, int teamId, final int coachId, String logo,
                              String player_logo, String name) {
                // The API takes coachId first, then matchId and teamId, which is not the order of
                // this method's parameters.
                api.getCoachInfo(coachId, matchId, teamId, new ScopeCallback<FootballCoachInfo>(this) {
                    @Override
                    public void onSuccess(FootballCoachInfo footballCoachInfo) {
                        // The team logo is always replaced by the caller's value, even a null one,
                        // while the picture and name are replaced only when the caller's value is
                        // non-empty, so the server's values survive otherwise.
                        footballCoachInfo.setTeamLogo(logo);
                        if (!TextUtils.isEmpty(player_logo)) {
                            footballCoachInfo.setPicUrl(player_logo);
                        }
                        if(!TextUtils.isEmpty(name)){
                            footballCoachInfo.setName(name);
                        }
                        coachInfoData.setData(footballCoachInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        coachInfoData.setError(code, msg);
                    }
                });

    }

    /**
     * 获取足球选手详情
     * @param matchId
     * @param teamId
     * @param playerId
     * @param position
     */
    public void loadPlayerInfoDetail(int matchId, int teamId, final int playerId,int position) {
                // The API order here is matchId, playerId, teamId, position.
                api.getPlayerInfoDetail(matchId, playerId, teamId, position, new ScopeCallback<FootballPlayerInfoDetail>(this) {
                    @Override
                    public void onSuccess(FootballPlayerInfoDetail footballPlayerInfo) {
                        playerInfoDetailData.setData(footballPlayerInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        playerInfoDetailData.setError(code, msg);
                    }
                });

    }

    public void loadJudgeInfo(int matchId, int teamId, final int judgeId, String name) {

                api.getRefereeInfo(matchId, judgeId, teamId, new ScopeCallback<FootballJudgeInfo>(this) {
                    @Override
                    public void onSuccess(FootballJudgeInfo footballJudgeInfo) {
                        // The caller's name is only a fallback for referees: it is used only when
                        // the server sent an empty name, which is the reverse of the coach case,
                        // where a non-empty caller name wins.
                        if (TextUtils.isEmpty(footballJudgeInfo.getName())){
                            footballJudgeInfo.setName(name);
                        }
                        judgeInfoData.setData(footballJudgeInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        judgeInfoData.setError(code, msg);
                    }
                });

    }

    /**
     * team is passed to the API as the team id, in the order matchId, playerId, team, position.
     */
    public void loadPlayerInfo(int matchId, int position, final int playerId, final int team) {

                api.getPlayerInfo(matchId, playerId, team, position, new ScopeCallback<FootballPlayerInfo>(this) {
                    @Override
                    public void onSuccess(FootballPlayerInfo footballPlayerInfo) {
                        playerInfoData.setData(footballPlayerInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        playerInfoData.setError(code, msg);
                    }
                });

    }

    public LiveDataWrap<MatchLineup> getLineup(){
        return lineupData;
    }

    public LiveDataWrap<BasketballPlayerStatBean> getBasketballPlayerStat(){
        return basketballPlayerStatData;
    }

    public LiveDataWrap<Map<String, BasketballStatDetail>> getBasketballStatDetail(){
        return basketballStatDetailData;
    }

    public void loadBasketballPlayerStat(int scheduleId){
        // The result is published unchanged to basketballPlayerStatData, which
        // getBasketballPlayerStat exposes.
        api.getBasketballPlayerStat(scheduleId, new ScopeCallback<BasketballPlayerStatBean>(this) {
            @Override
            public void onSuccess(BasketballPlayerStatBean lineup) {
                basketballPlayerStatData.setData(lineup);
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                basketballPlayerStatData.setError(errorCode, errorMsg);
            }
        });
    }

    public void loadBasketballStatDetail(int scheduleId, String teamId, boolean isHome){
        // The response is taken as a raw String, so the envelope check and the Gson conversion
        // happen in onSuccess below rather than in the callback type.
        api.getPlayerMatchStatDetail(scheduleId, teamId, isHome, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String response) {

                try {
                    // Each path ends in exactly one setData or setError: an empty body, a non-200
                    // code, a parsed map, or a parse failure.
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject res = new JSONObject(response);
                        // For example, {"code":500,"msg":"x"} gives setError(500, "x"), and a body
                        // with no code field gives optInt 0 and so setError(0, msg).
                        if (200 == res.optInt("code")) {
                            String ja = res.optString("data");
                            if (ja != null) {
                                Gson gson = new Gson();
                                // The data object is read as a map from string keys to
                                // BasketballStatDetail, so its keys decide how observers look
                                // entries up.
                                Map<String, BasketballStatDetail> statDetailMap = gson.fromJson(ja, new TypeToken<Map<String, BasketballStatDetail>>() {
                                }.getType());
                                basketballStatDetailData.setData(statDetailMap);
                            } else {
                                basketballStatDetailData.setData(null);
                            }
                        } else {
                            basketballStatDetailData.setError(res.optInt("code"), res.optString("msg"));
                        }
                    } else {
                        // An empty or null body is reported with code -1 and the server-exception
                        // text.
                        basketballStatDetailData.setError(-1, AppUtils.getString(R.string.score_server_exception));
                    }
                } catch (Exception e) {
                    // Any failure in JSON or Gson parsing is reported with code -1 and the
                    // data-parse text instead of being thrown.
                    basketballStatDetailData.setError(-1, AppUtils.getString(R.string.score_data_parse_exception));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                basketballStatDetailData.setError(errorCode, errorMsg);
            }

        });
    }

    public void loadLineup(int scheduleId){
        // The lineup is published unchanged to lineupData, which getLineup exposes.
        api.getLineupNew(scheduleId, new ScopeCallback<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup lineup) {
                lineupData.setData(lineup);
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                lineupData.setError(errorCode, errorMsg);
            }
        });
    }
}
