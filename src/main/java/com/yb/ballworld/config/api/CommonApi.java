/*
 * Sends the live room's traffic figures in one call whose outcome the caller never sees.
 */
package com.yb.ballworld.config.api;

import com.yb.ballworld.common.api.BaseHttpApi;

import rxhttp.RxHttp;

/**
 * 公共接口：流量上报
 */
public class CommonApi extends BaseHttpApi {

    /**
     * 直播间流量上报：type，主播、赛事、联赛，上次上报后用掉的字节数
     */
    public void reportTraffic(int type, int anchorId, int matchId, String leagueId, long bytes) {
        // The URL is built on the live base URL, and the numbers are turned into decimal strings
        // while leagueId goes as is; both callbacks are empty, so a failed report is simply
        // dropped.
        getApi(RxHttp.w(getLiveBaseUrl() + "/v1/flow/report"))
                .a("type", String.valueOf(type))
                .a("anchorId", String.valueOf(anchorId))
                .a("matchId", String.valueOf(matchId))
                .a("leagueId", leagueId)
                .a("flow", String.valueOf(bytes))
                .q(String.class)
                .subscribe(result -> {
                }, error -> {
                });
    }
}
