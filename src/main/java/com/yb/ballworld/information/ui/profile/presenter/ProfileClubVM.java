/*
 * Loads a team profile in two chained steps. loadClubInfo asks for the season id, publishes it to
 * teamSeasonIdData, and then passes the team id from that answer to loadClubInfoDirect, which
 * fills basicsInfoData. Observers read both results and errors from the two LiveDataWrap fields,
 * and a failed season lookup sets only its own error and never starts the basics request.
 */
package com.yb.ballworld.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.information.ui.profile.data.ClubBasicsInfoBean;
import com.yb.ballworld.information.ui.profile.data.ClubTeamSeasonIdBean;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 球队资料页：球队当前赛季、球队基本信息
 */
public class ProfileClubVM extends BaseViewModel {

    /**
     * Both paths are appended to BaseHttpApi.getBaseUrl() and take the single teamId parameter
     * built by teamParams.
     */
    public static final String TEAM_SEASON_ID = "/qiutx-score/team/seasonId";
    public static final String CLUB_BASICS_INFO = "/qiutx-score/team/basics/info";

    public LiveDataWrap<ClubTeamSeasonIdBean> teamSeasonIdData = new LiveDataWrap<>();
    public LiveDataWrap<ClubBasicsInfoBean> basicsInfoData = new LiveDataWrap<>();

    public ProfileClubVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 先查球队的当前赛季（teamSeasonIdData），再按查到的球队加载基本信息
     */
    public void loadClubInfo(String teamId) {
        // The request is registered through onScopeStart, which the base class provides.
        onScopeStart(getRxHttp(RxHttp.u(BaseHttpApi.getBaseUrl() + TEAM_SEASON_ID))
                .c(teamParams(teamId))
                .q(ClubTeamSeasonIdBean.class)
                .as(RxLife.e(this))
                .b(bean -> {
                    teamSeasonIdData.setData(bean);
                    // Uses the team id from the response rather than the argument, so
                    // basicsInfoData always follows the team the server answered for.
                    loadClubInfoDirect(bean.getTeamId());
                }, (OnError) info -> teamSeasonIdData.setError(info.getErrorCode(), info.getErrorMsg())));
    }

    /**
     * 直接加载球队基本信息（basicsInfoData）
     */
    public void loadClubInfoDirect(String teamId) {
        // Can be called on its own when the season id is not needed.
        getEntity(teamParams(teamId), CLUB_BASICS_INFO, basicsInfoData, ClubBasicsInfoBean.class);
    }

    /**
     * A new map is built for each call, so no two requests share one parameter map.
     */
    private Map<String, Object> teamParams(String teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        return params;
    }
}
