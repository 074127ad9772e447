/*
 * Loads and publishes the data shown on a team's detail screens, putting each response into a
 * public LiveDataWrap for the UI to observe. Most loaders build a fresh map holding teamId, plus a
 * season ID string or a year where needed. They pass a soccer bank path through adaptPathForSport,
 * so sportType 2 becomes the matching basketball endpoint. They then hand the map, path, target
 * wrapper and element class to the inherited getEntity or getEntityList. A few loaders use fixed
 * basketball paths, and the schedule loader passes success and error callbacks so it can adjust
 * each match before publishing.
 */
package com.yb.ballworld.score.ui.match.score.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.Coach;
import com.yb.ballworld.baselib.api.data.LineupPlayer;
import com.yb.ballworld.baselib.api.data.MatchLibTeamBaseInfo;
import com.yb.ballworld.baselib.api.data.MatchLibTeamSeason;
import com.yb.ballworld.baselib.api.data.MatchLibTeamTabSelect;
import com.yb.ballworld.baselib.api.data.MatchPlanBean;
import com.yb.ballworld.baselib.api.data.PlayerTransfer;
import com.yb.ballworld.baselib.api.data.PlayerTransferSurvery;
import com.yb.ballworld.baselib.api.data.ScheduleMatch;
import com.yb.ballworld.baselib.api.data.SoccerSurveyDigital;
import com.yb.ballworld.baselib.api.data.TeamBasketSurveyInfo;
import com.yb.ballworld.baselib.api.data.TeamData;
import com.yb.ballworld.baselib.api.data.TeamDataBasketPlayer;
import com.yb.ballworld.baselib.api.data.TeamDataPlayer;
import com.yb.ballworld.baselib.api.data.TeamSoccerSurveyInfo;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import rxhttp.wrapper.entity.ErrorInfo;

public class MatchLibTeamDetailVM extends BaseViewModel {

    /**
     * Created in the constructor and used only by fetchTeamDesc; the loaders go through the
     * inherited request helpers instead.
     */
    private MatchHttpApi api;
    /**
     * Most wrappers below are the target of one loader each; scheduleList is filled only through
     * the callbacks fixAsiaRates and onScheduleFailed.
     */
    public LiveDataWrap<List<MatchLibTeamSeason>> seasonList = new LiveDataWrap<>();
    public LiveDataWrap<MatchLibTeamBaseInfo> baseInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPlanBean>> planList = new LiveDataWrap<>();
    public LiveDataWrap<SoccerSurveyDigital> digitalSurvey = new LiveDataWrap<>();
    public LiveDataWrap<TeamSoccerSurveyInfo> surveyInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamTabSelect>> tabSelectList = new LiveDataWrap<>();

    public LiveDataWrap<List<ScheduleMatch>> scheduleList = new LiveDataWrap<>();
    public LiveDataWrap<PlayerTransfer> playerTransfer = new LiveDataWrap<>();
    public LiveDataWrap<PlayerTransferSurvery> playerTransferSurvey = new LiveDataWrap<>();
    public LiveDataWrap<List<Integer>> transferYears = new LiveDataWrap<>();
    public LiveDataWrap<TeamData> teamData = new LiveDataWrap<>();
    public LiveDataWrap<TeamBasketSurveyInfo> basketSurveyInfo = new LiveDataWrap<>();

    public LiveDataWrap<List<TeamDataPlayer>> playerStats = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataBasketPlayer>> basketPlayers = new LiveDataWrap<>();
    public LiveDataWrap<Coach> coach = new LiveDataWrap<>();
    public LiveDataWrap<List<LineupPlayer>> lineupPlayers = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamSeason>> seasonCache = new LiveDataWrap<>();

    /**
     * Error callback for loadScheduleDetail: passes the two ErrorInfo values on as scheduleList's
     * error, and returns null only because the Function1 signature needs an Integer result.
     */
    private Integer onScheduleFailed(ErrorInfo info) {
        scheduleList.setError(info.a(), info.b());
        return null;
    }

    // Re-assigns each match's rate strings through their setters before publishing the list
    private Integer fixAsiaRates(List<ScheduleMatch> list) {
        // The list must be non-null, since size() is called unchecked; after the loop the whole
        // list is handed to scheduleList, and null is returned for the same Function1 reason as in
        // onScheduleFailed.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setAsiaRate2ndStr(list.get(i).getAsiaRate2ndStr());
            list.get(i).setAsiaRateStr(list.get(i).getAsiaRateStr());
        }
        scheduleList.setData(list);
        return null;
    }


    public MatchLibTeamDetailVM(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        super(application);
        api = new MatchHttpApi();
    }

    /**
     * With cancel true calls cancelAppointment for planId, otherwise addAppointment; the caller's
     * callback gets the outcome directly, and no wrapper in this class is updated.
     */
    public void fetchTeamDesc(boolean cancel, String planId, LifecycleCallback<String> callback) {
        if (cancel) {
            api.cancelAppointment(planId, callback);
        } else {
            api.addAppointment(planId, callback);
        }
    }

    /**
     * Sends teamId and the season string, and publishes MatchPlanBean items to planList; sportType
     * 2 switches the survey/schedule path to the basketball bank.
     */
    public void loadPlanList(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntityList(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/survey/schedule", sportType), planList, MatchPlanBean.class);
    }

    /**
     * Same parameters and path rule as loadPlanList, but the items are parsed as
     * MatchLibTeamTabSelect and go to tabSelectList.
     */
    public void loadTabSelect(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntityList(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/tabSelect", sportType), tabSelectList, MatchLibTeamTabSelect.class);
    }

    /**
     * Like followTeam, sends sportType both as a request parameter and to pick the path, and uses
     * the inherited post helper with no wrapper, so nothing in this class observes the result.
     */
    public void unfollowTeam(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        post(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/teamUnFollow", sportType));
    }

    /**
     * Publishes one SoccerSurveyDigital object to digitalSurvey, also when sportType 2 redirects
     * the request to the basketball endpoint.
     */
    public void loadDigitalSurvey(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/survey/digital", sportType), digitalSurvey, SoccerSurveyDigital.class);
    }


    public void followTeam(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        post(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/teamFollow", sportType));
    }


    /**
     * Their loaders request fixed basketball paths without adaptPathForSport, so the endpoint is
     * the same whatever sportType is passed.
     */
    public LiveDataWrap<List<LineupPlayer>> basketLineup = new LiveDataWrap<>();
    public LiveDataWrap<Integer> lineupSize = new LiveDataWrap<>();

    public void loadBasketLineup(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntityList(params, "/qiutx-score/data/bank/basketball/team/survey/playerLineup", basketLineup, LineupPlayer.class);
    }

    /**
     * The response is parsed as a single Integer and published to lineupSize.
     */
    public void loadLineupSize(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntity(params, "/qiutx-score/data/bank/basketball/team/survey/playerLineupSize", lineupSize, Integer.class);
    }

    public void loadBaseInfo(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/baseInfo", sportType), baseInfo, MatchLibTeamBaseInfo.class);
    }

    public void loadCoach(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/lineup/coach", sportType), coach, Coach.class);
    }

    /**
     * Takes no sportType and always requests the basketball bank, publishing TeamDataPlayer items
     * to playerStats; loadBasketPlayers below works the same way for basketPlayers.
     */
    public void loadPlayerStats(int teamId, String season) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntityList(params, "/qiutx-score/data/bank/basketball/team/player/data/stat", playerStats, TeamDataPlayer.class);
    }

    public void loadBasketPlayers(int teamId, String season) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntityList(params, "/qiutx-score/data/bank/basketball/team/lineup/player", basketPlayers, TeamDataBasketPlayer.class);
    }

    public void loadLineup(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntityList(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/lineup/player", sportType), lineupPlayers, LineupPlayer.class);
    }

    /**
     * Publishes the available years as Integers to transferYears; loadPlayerTransfer sends its
     * year as an int while loadPlayerTransferSurvey sends it as a String, so a caller passing a
     * chosen year on must convert it for each.
     */
    public void loadTransferYears(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntityList(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/addendum/playerTransfer/select", sportType), transferYears, Integer.class);
    }

    public void loadPlayerTransfer(int teamId, int year, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/addendum/playerTransfer", sportType), playerTransfer, PlayerTransfer.class);
    }

    public void loadPlayerTransferSurvey(int teamId, String year, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/survey/playerTransfer", sportType), playerTransferSurvey, PlayerTransferSurvery.class);
    }

    /**
     * The only loader that adds hostGuestType, and the only one that passes callbacks instead of a
     * wrapper, so its results reach scheduleList through fixAsiaRates or onScheduleFailed.
     */
    public void loadScheduleDetail(int teamId, String season, int hostGuestType, int sportType){
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        params.put("hostGuestType", hostGuestType);
        // Raw Function1 types are used, so the list reaches fixAsiaRates with no compile-time
        // element check; it relies on ScheduleMatch.class, the last argument, for the element
        // type.
        Function1 onSuccess = (Function1<List, Integer>) list -> fixAsiaRates(list);
        Function1 onError = (Function1<ErrorInfo, Integer>) info -> onScheduleFailed(info);
        getEntityList(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/schedule/detail", sportType), onSuccess, onError, ScheduleMatch.class);
    }



    
    /**
     * The team's season choices are published to seasonList; no loader in this class writes
     * seasonCache.
     */
    public void loadTimeSelect(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntityList(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/timeSelect", sportType), seasonList, MatchLibTeamSeason.class);
    }

    public void loadTeamData(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/data/stat", sportType), teamData, TeamData.class);
    }


    /**
     * Rewrites a soccer bank path to its basketball counterpart only when sportType is 2; any
     * other value returns the path unchanged. Example: with sportType 2,
     * /qiutx-score/data/bank/soccer/team/baseInfo becomes
     * /qiutx-score/data/bank/basketball/team/baseInfo, while sportType 1 keeps it.
     */
    String adaptPathForSport(String path,int sportType) {
        if (sportType == 2) { // BB
            // The contains check is only a filter; replace works on the full soccer bank prefix,
            // so a path that mentions soccer elsewhere comes back unchanged.
            if (path.contains("soccer")) {
                path = path.replace("/qiutx-score/data/bank/soccer", "/qiutx-score/data/bank/basketball");
            }
        }
        return path;
    }
    
    /**
     * sportType 2 goes to loadBasketSurveyInfo, which parses TeamBasketSurveyInfo into
     * basketSurveyInfo; every other value parses TeamSoccerSurveyInfo into surveyInfo.
     */
    public void loadSurveyInfo(int teamId, String season, int sportType) {
        if (sportType == 2){
            loadBasketSurveyInfo(teamId, season, sportType);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/survey/info", sportType), surveyInfo, TeamSoccerSurveyInfo.class);
    }

    /**
     * Starts from the soccer survey/info path and relies on adaptPathForSport, so the basketball
     * endpoint is requested only when sportType is 2, as it is when called from loadSurveyInfo.
     */
    public void loadBasketSurveyInfo(int teamId, String season, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", season);
        getEntity(params, adaptPathForSport("/qiutx-score/data/bank/soccer/team/survey/info", sportType), basketSurveyInfo, TeamBasketSurveyInfo.class);
    }


}
