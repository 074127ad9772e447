/*
 * Backs a team detail view for esports titles: tournament rosters, team statistics, tournaments,
 * player details, recent or upcoming matches, honours, transfers and honour statistics. Each
 * request method builds an RxHttp call on an endpoint chosen from sportId or a flag, parses on the
 * io scheduler and publishes on the Android main thread into its own LiveDataWrap. Player details
 * and recent matches are regrouped inside map, still on the io scheduler. Each request has a
 * dedicated error consumer that calls one of the static error methods at the end, writing to the
 * same field.
 */
package com.yb.ballworld.match.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.jinshi.sports.HonorErrorConsumer;
import com.jinshi.sports.HonorStatisticsErrorConsumer;
import com.jinshi.sports.PlayerInfoErrorConsumer;
import com.jinshi.sports.RecentMatchErrorConsumer;
import com.jinshi.sports.TeamDataErrorConsumer;
import com.jinshi.sports.TeamMemberErrorConsumer;
import com.jinshi.sports.TournamentErrorConsumer;
import com.jinshi.sports.TransferErrorConsumer;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.CompetetionDataBean;
import com.yb.ballworld.baselib.data.MatchEnum;
import com.yb.ballworld.baselib.data.PageResponse;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.TimeUtil;
import com.yb.ballworld.match.constant.MatchHttpConstant;
import com.yb.ballworld.match.model.CompetetionRecentMatchBean;
import com.yb.ballworld.match.model.CompetetionTeamHonorStatisticsBean;
import com.yb.ballworld.match.model.CompetetionTeamInfoBean;
import com.yb.ballworld.match.model.CompetitionTeamMemberBean;
import com.yb.ballworld.match.model.PlayerDetailInfoData;
import com.yb.ballworld.match.model.PlayerDetailMatchBattleInfo;
import com.yb.ballworld.match.model.PlayerDetailMatchRecord;
import com.yb.ballworld.match.model.TeamtournamentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class CompetitionTeamVM extends BaseViewModel {

    /**
     * Team roster for one tournament; filled by requestTeamMembers and onTeamMembersError.
     */
    public LiveDataWrap<List<CompetitionTeamMemberBean>> memberLiveData = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionDataBean> teamDataLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamtournamentBean>> tournamentLiveData = new LiveDataWrap<>();
    public LiveDataWrap<PlayerDetailInfoData> playerInfoLiveData = new LiveDataWrap<>();
    /**
     * Shared by the finished and upcoming variants of requestRecentMatches, so a published page
     * does not say which of the two produced it.
     */
    public LiveDataWrap<PageResponse<CompetetionRecentMatchBean>> recentMatchLiveData = new LiveDataWrap<>();

    /**
     * honorLiveData and transferLiveData have the same page type but are filled by different
     * endpoints and error methods.
     */
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> honorLiveData = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> transferLiveData = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> honorStatisticsLiveData = new LiveDataWrap<>();

    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Besides the tournament and sport ids, this also sends the current user id, read from
     * LoginManager at call time.
     */
    public void requestTeamMembers(long tournamentId, int sportId) {
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/game/tournament/team/data/list")))
                        .a("id", tournamentId)
                        .a("sportId", sportId)
                        .a("userId", LoginManager.getUserId())
                        .p(new ResponseListParser<CompetitionTeamMemberBean>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            memberLiveData.setData(list);
                        }, new TeamMemberErrorConsumer(this)));
    }

    /**
     * Only the path is chosen here, and MatchHttpConstant.getUrl is applied when the call is built
     * below. CS maps to the v2 csgo path, KOG to the v3 kog path, and every other sportId to the
     * shared v2 moba path.
     */
    public void requestTeamData(int sportId, int teamId, int tournamentId, int stageId) {
        String url;
        if (sportId == MatchEnum.CS.code)
            url = "/dqiu-esport-score/data/api/v2/csgo/match/team/info";
        else if (sportId == MatchEnum.KOG.code)
            url = "/dqiu-esport-score/data/api/v3/kog/match/team/info";
        else
            url = "/dqiu-esport-score/data/api/v2/moba/match/team/info";

        // The flags given to b are false for -1, not the 0 used by the ranking requests. stageId
        // is sent under the name type.
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl(url)))
                        .a("sportId", sportId)
                        .a("teamId", teamId)
                        .b("tournamentId", tournamentId, tournamentId != -1)
                        .b("type", stageId, stageId != -1)
                        .p(new ResponseParser<CompetetionDataBean>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(competetionDataBean -> {
                            teamDataLiveData.setData(competetionDataBean);
                        }, new TeamDataErrorConsumer(this)));
    }

    /**
     * teamId is a String here, while the other team requests in this class take an int.
     */
    public void requestTournaments(int sportId, String teamId) {
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/tournament/info")))
                        .a("sportId", sportId)
                        .a("teamId", teamId)
                        .p(new ResponseListParser<TeamtournamentBean>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            tournamentLiveData.setData(list);
                        }, new TournamentErrorConsumer(this)));
    }

    /**
     * CS uses the v2 csgo player path and every other sportId uses the v2 moba one.
     */
    public void requestPlayerInfo(int sportId, String playerId, String teamId, String tournamentId,int type) {
        RxHttp rxHttp;
        if (sportId == MatchEnum.CS.code) {
            rxHttp = RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v2/csgo/match/player/info"));
        } else {
            rxHttp = RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v2/moba/match/player/info"));
        }
        rxHttp.a("playerId", playerId)
                .a("sportId", sportId)
                .a("teamId", teamId);
        // Exactly one of tournamentId or type is sent. A non-empty tournamentId wins, and null or
        // an empty string sends type instead; for example, tournamentId "" with type 2 sends only
        // type=2.
        if (!TextUtils.isEmpty(tournamentId)){
            rxHttp.a("tournamentId", tournamentId);
        }else {
            rxHttp.a("type",type);
        }
        // All parameters are set on rxHttp before it reaches getRxHttp. Because map sits before
        // subscribeOn and observeOn follows it, groupMatchRecords runs on the io scheduler, not on
        // the main thread.
        onScopeStart(
                getRxHttp(rxHttp)
                        .p(new ResponseParser<PlayerDetailInfoData>() {
                        })
                        .map(playerDetailInfoData -> CompetitionTeamVM.groupMatchRecords(sportId, playerDetailInfoData))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(playerDetailInfoData -> {
                            // Each successful, already regrouped result is logged through Logan
                            // before it is published.
                            Logan.o("getPlayerInfoListResult", playerDetailInfoData);
                            playerInfoLiveData.setData(playerDetailInfoData);
                        }, new PlayerInfoErrorConsumer(this)));
    }

    /**
     * Inserts a header record whenever the tournament or the day changes and keeps
     * at most 6 battle entries as each record's expandable children.
     */
    private static PlayerDetailInfoData groupMatchRecords(int sportId, PlayerDetailInfoData data) throws Exception {
        // A null response is returned unchanged, as is a response whose matchRecord list is null
        // or empty.
        if (data == null) return data;
        List<PlayerDetailMatchRecord> allList = data.matchRecord;
        if (allList != null && !allList.isEmpty()) {
            // Starting from an empty name makes the first record always get a header.
            String currentTournamentName = "";
            String currentTime = "";
            List<PlayerDetailMatchRecord> groupingList = new ArrayList<>();
            for (PlayerDetailMatchRecord record : allList) {
                // Only the calendar day of matchTime is compared, so two matches of one tournament
                // on the same day share a header.
                String timeStr = TimeUtil.formatTime(TimeUtil.parseDateTime(record.matchTime), "yyyy-MM-dd");
                // A header is added when the current name is empty, the tournament differs or the
                // day differs. For example, records A and B in Cup X and C in Cup Y, all on day 1,
                // give header X, A, B, header Y, C. A record whose tournament name is null or
                // empty leaves the current name empty, so the next record gets a header too.
                if (TextUtils.isEmpty(currentTournamentName) || !currentTournamentName.equals(record.tournamentName) || !currentTime.equals(timeStr)){
                    currentTournamentName = record.tournamentName;
                    groupingList.add(new PlayerDetailMatchRecord(record.matchTime, currentTournamentName,0));
                    currentTime = timeStr;
                }

                // Each battle is stamped with its record's matchId and with the request's sportId
                // before it becomes a child. A record without battles keeps whatever expandNode it
                // already had.
                if (record.matchBattleInfo != null){
                    List<BaseNode> nodes = new ArrayList<>();
                    for (PlayerDetailMatchBattleInfo battleInfo : record.matchBattleInfo) {
                        battleInfo.matchId = record.matchId;
                        battleInfo.matchType = sportId;
                        nodes.add(battleInfo);
                        // Stops after the sixth child, so longer battle lists are cut to their
                        // first 6 in server order.
                        if (nodes.size()==6)break;
                    }
                    record.expandNode = nodes;

                }
                // Every real record starts collapsed, whatever state it arrived in.
                record.setExpanded(false);
                groupingList.add(record);
            }
            // Replaces the server list with the new one, which holds the headers plus every
            // original record in the same order.
            data.matchRecord = groupingList;
        }
        return data;
    }

    /**
     * If isFinished is true the finish path is requested, otherwise the uncoming path; both share
     * the paging parameters and recentMatchLiveData.
     */
    public void requestRecentMatches(int sportId, int teamId, int page, boolean isFinished) {
        String url;
        if (isFinished) {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/finish/match");
        } else {
            url = MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/uncoming/match");
        }
        // Pages hold 10 entries sorted desc, and page is passed through unchanged.
        onScopeStart(
                getRxHttp(RxHttp.u(url))
                        .a("teamId", teamId)
                        .a("sportId", sportId)
                        .a("sort", "desc")
                        .a("limit", 10)
                        .a("page", page)
                        .p(new ResponseParser<PageResponse<CompetetionRecentMatchBean>>() {
                        })
                        .map(new Function<PageResponse<CompetetionRecentMatchBean>, Object>() {
                            @Override
                            public PageResponse<CompetetionRecentMatchBean> apply(PageResponse<CompetetionRecentMatchBean> response) throws Exception {
                                // Merges entries in this page that share a day and a tournament.
                                // The key is the text of matchTime before its first space,
                                // followed directly by tournamentName. The first entry with a key
                                // stays in the list, and each later one only adds its
                                // getMatchMainInfo to it through addListItem; LinkedHashMap keeps
                                // first-seen order. For example, X and Y in one cup on day 1 and Z
                                // on day 2 become two entries, with X carrying Y's info. Grouping
                                // is per page, so a day split across two pages keeps two entries.
                                if (response != null && response.getList() != null && response.getList().size() != 0) {
                                    List<CompetetionRecentMatchBean> list = response.getList();
                                    Map<String, CompetetionRecentMatchBean> map = new LinkedHashMap<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        CompetetionRecentMatchBean temq = list.get(i);
                                        // A null matchTime throws here, and the exception goes to
                                        // RecentMatchErrorConsumer through the error path.
                                        String matchTime = temq.matchTime.split(" ")[0] + temq.tournamentName;
                                        if (map.containsKey(matchTime)) {
                                            map.get(matchTime).addListItem(temq.getMatchMainInfo());
                                        } else {
                                            map.put(matchTime, temq);
                                        }
                                    }
                                    // The list is cleared and refilled in place, so the same
                                    // PageResponse object, with its other fields untouched, goes
                                    // on to the subscriber.
                                    response.getList().clear();
                                    response.getList().addAll(map.values());
                                    map.clear();
                                }
                                return response;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // The map function's declared output type is Object, hence the cast
                            // back to the page type.
                            recentMatchLiveData.setData((PageResponse<CompetetionRecentMatchBean>) o);
                        }, new RecentMatchErrorConsumer(this)));
    }

    /**
     * pageSize goes out as limit, so here the caller sets the page size, unlike the fixed 10 in
     * requestRecentMatches.
     */
    public void requestTeamHonor(int sportId, int teamId, int page, int pageSize) {
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/match/honor/info")))
                        .a("teamId", teamId)
                        .a("sportId", sportId)
                        .a("sort", "desc")
                        .a("limit", pageSize)
                        .a("page", page)
                        .p(new ResponseParser<PageResponse<CompetetionTeamInfoBean>>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            honorLiveData.setData(response);
                        }, new HonorErrorConsumer(this)));
    }

    /**
     * Same as requestTeamHonor apart from the path and the extra type parameter, which carries
     * honorType.
     */
    public void requestTransferRecords(int sportId, int teamId, int honorType, int page, int pageSize) {
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/transfers/record")))
                        .a("teamId", teamId)
                        .a("sportId", sportId)
                        .a("sort", "desc")
                        .a("limit", pageSize)
                        .a("type", honorType)
                        .a("page", page)
                        .p(new ResponseParser<PageResponse<CompetetionTeamInfoBean>>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            transferLiveData.setData(response);
                        }, new TransferErrorConsumer(this)));
    }

    /**
     * Not paged: only the team and sport ids are sent.
     */
    public void requestHonorStatistics(int sportId, int teamId) {
        onScopeStart(
                getRxHttp(RxHttp.u(MatchHttpConstant.getUrl("/dqiu-esport-score/data/api/v1/team/match/honor/statistics")))
                        .a("teamId", teamId)
                        .a("sportId", sportId)
                        .p(new ResponseParser<CompetetionTeamHonorStatisticsBean>() {
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            honorStatisticsLiveData.setData(response);
                        }, new HonorStatisticsErrorConsumer(this)));
    }

    // Error callbacks invoked by the error consumers passed to the requests above.

    public static void onTeamMembersError(CompetitionTeamVM vm, ErrorInfo info) {
        // Each method here forwards the code and message from ErrorInfo into the field that its
        // request fills on success.
        vm.memberLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onTournamentsError(CompetitionTeamVM vm, ErrorInfo info) {
        vm.tournamentLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onTeamDataError(CompetitionTeamVM vm, ErrorInfo info) {
        vm.teamDataLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onRecentMatchesError(CompetitionTeamVM vm, ErrorInfo info) {
        vm.recentMatchLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onPlayerInfoError(CompetitionTeamVM vm, ErrorInfo info) {
        // Logs the failure before publishing it.
        Logan.o("getPlayerInfoListResult", info);
        vm.playerInfoLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onTransferRecordsError(CompetitionTeamVM vm, ErrorInfo info) {
        vm.transferLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onTeamHonorError(CompetitionTeamVM vm, ErrorInfo info) {
        vm.honorLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onHonorStatisticsError(CompetitionTeamVM vm, ErrorInfo info) {
        vm.honorStatisticsLiveData.setError(info.getErrorCode(), info.getErrorMsg());
    }

}
