/*
 * Fetches match data for a routed provider, either synchronously for preloading or asynchronously
 * in the background. The three getters build a request through matchApi and wrap the first parsed
 * reply in PreloaderResult.success. They block the caller on blockingFirst, which returns
 * PreloaderResult.empty() if the stream completes with no item. The three void methods send the
 * current list-mode parameters to the list info, extends and odds endpoints, parse the reply on
 * the IO scheduler and hand it to private static handlers on the Android main thread. The odds and
 * extends handlers stamp a shared cache time in MatchExtendsRepository.
 */
package com.yb.ballworld.score.component.provider;

import android.content.Context;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.lib.preloader.entity.PreloaderResult;
import com.jinshi.sports.OddsErrorConsumer;
import com.jinshi.sports.ExtendsErrorConsumer;
import com.jinshi.sports.StaticInfoErrorConsumer;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.data.match.MatchOddsBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.baselib.entity.MatchExtendsEntity;
import com.yb.ballworld.baselib.provider.IMatchProvider;
import com.yb.ballworld.baselib.repository.MatchExtendsRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListExtendsResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListOddsResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListStaticInfoResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

@Route(path = "/MATCH/match_provider")
public class MatchProviderImpl implements IMatchProvider {

    /**
     * Each instance keeps its own API helper, and every request method in this class goes through
     * it.
     */
    MatchHttpApi matchApi = new MatchHttpApi();

    /**
     * Nothing is set up here, so the other methods need no earlier call.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public PreloaderResult getMatchInfo(long matchId) {
        // The match id is formatted into the path, so matchId 42 gives "/qiutx-score/v1/tips/42".
        // The reply is read as an Integer, and the calling thread waits until the first item
        // arrives or the stream ends.
        return matchApi.getApi(RxHttp.u(String.format("/qiutx-score/v1/tips/%s", matchId))).q(Integer.class).map(new Function<Integer, PreloaderResult<Integer>>() {
            @Override
            public PreloaderResult<Integer> apply(@NonNull Integer integer) {
                return PreloaderResult.success(integer);
            }
        }).blockingFirst(PreloaderResult.<Integer>empty());
    }

    @Override
    public PreloaderResult getMatchList(int hisCode) {
        // This delegates to getMatchItem for the given hisCode and blocks until the first
        // MatchItemBean arrives. If none arrives, the empty result is returned instead.
        return matchApi.getMatchItem(hisCode)
                .map(new Function<MatchItemBean, PreloaderResult<MatchItemBean>>() {
                    @Override
                    public PreloaderResult<MatchItemBean> apply(@NonNull MatchItemBean matchItemBean) {
                        return PreloaderResult.success(matchItemBean);
                    }
                }).blockingFirst(PreloaderResult.<MatchItemBean>empty());
    }


    @Override
    public PreloaderResult getMatchPreload() {
        // The request parameters come from the current list mode, as in the three background
        // requests below.
        Map map = ScoreListUtil.getRequestParams(ScoreListUtil.getListMode());
        // subscribeOn moves the network work to the IO scheduler, while blockingFirst still holds
        // the calling thread until MatchListResponseFunction has turned the String body into a
        // MatchScheduleTodayResponse.
        return matchApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + "/qiutx-score/v13/recoup/queryAllByStatus"))
                .c(map)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListResponseFunction(true, 1))
                .map(new Function<MatchScheduleTodayResponse, PreloaderResult>() {
                    @Override
                    public PreloaderResult<MatchScheduleTodayResponse> apply(MatchScheduleTodayResponse response) {
                        return PreloaderResult.success(response);
                    }
                }).blockingFirst(PreloaderResult.<MatchScheduleTodayResponse>empty());
    }

    @Override
    public void clearMatchCache() {
        Map map = ScoreListUtil.getRequestParams(ScoreListUtil.getListMode());
        // This returns at once. The parsed static info reaches onStaticInfoResult on the main
        // thread, and failures go to StaticInfoErrorConsumer.
        matchApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + "/qiutx-score/v1/app/match/list/info"))
                .c(map)
                .r(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListStaticInfoResponseFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onStaticInfoResult(response), new StaticInfoErrorConsumer());
    }

    @Override
    public void refreshMatchData() {
        Map map = ScoreListUtil.getRequestParams(ScoreListUtil.getListMode());
        // The extends reply is parsed off the main thread and then handed to cacheExtendsResult on
        // the main thread.
        matchApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + "/qiutx-score/v1/app/match/list/extends"))
                .c(map)
                .r(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListExtendsResponseFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> cacheExtendsResult(response), new ExtendsErrorConsumer());
    }

    @Override
    public void preloadMatches() {
        Map map = ScoreListUtil.getRequestParams(ScoreListUtil.getListMode());
        // The odds reply is parsed off the main thread and then handed to cacheOddsResult on the
        // main thread.
        matchApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + "/qiutx-score/v1/app/match/list/odds"))
                .c(map)
                .r(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListOddsResponseFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> cacheOddsResult(response), new OddsErrorConsumer());
    }

    /**
     * The body is empty, so the static info response is discarded once it arrives.
     */
    private static void onStaticInfoResult(MatchListStaticInfoResponse response) throws Exception {
    }

    /**
     * This public entry point runs the private handler, which declares Exception. sneakyThrow lets
     * any checked exception escape unwrapped.
     */
    public static void dispatchStaticInfoError(ErrorInfo errorInfo) {
        try {
            MatchProviderImpl.onStaticInfoError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void onStaticInfoError(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * This works the same way as dispatchStaticInfoError, but for onQueryError.
     */
    public static void dispatchQueryError(ErrorInfo errorInfo) {
        try {
            MatchProviderImpl.onQueryError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void onQueryError(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * This works the same way as dispatchStaticInfoError, but for onUpdateError.
     */
    public static void dispatchUpdateError(ErrorInfo errorInfo) {
        try {
            MatchProviderImpl.onUpdateError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void onUpdateError(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * The current time is stored under key 1 only when both the response and its odds map are
     * non-null and the map is non-empty. An empty map leaves the earlier timestamp in place.
     */
    private static void cacheOddsResult(MatchListOddsResponse response) throws Exception {
        if (response != null) {
            HashMap<Integer, MatchOddsBean> oddsMap = response.oddsMap;
            if (oddsMap != null && oddsMap.size() > 0) {
                MatchExtendsRepository.putCachedTime(1, System.currentTimeMillis());
            }
        }
    }

    /**
     * This writes the same key 1 as cacheOddsResult, so whichever non-empty odds or extends reply
     * is handled last sets the stored time.
     */
    private static void cacheExtendsResult(MatchListExtendsResponse response) throws Exception {
        if (response != null) {
            HashMap<Integer,MatchExtendsEntity> oddsMap = response.extendsMap;
            if (oddsMap != null && oddsMap.size() > 0) {
                MatchExtendsRepository.putCachedTime(1, System.currentTimeMillis());
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown as it is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
