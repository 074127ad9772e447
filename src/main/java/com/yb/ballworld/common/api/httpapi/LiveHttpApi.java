/*
 * Wraps the app's HTTP endpoints for live rooms, matches, gifts, betting, notifications and
 * uploads as RxJava chains that report through ApiCallback, ScopeCallback or LifecycleCallback
 * with onSuccess or onFailed(code, message). Most methods build one request from getBaseUrl or
 * getLiveBaseUrl plus a path, attach the caller's values and hand the result to the callback. A
 * few reshape the response first: they mark followed or booked matches, group lucky boxes, or
 * split match days into one flat list. Two pieces of state are shared across calls. The static
 * liveType is overwritten by the room basic-info request and sent by the gift-list requests, and
 * UserResourceRepository.resources is filled by loadUserResources and read by
 * getMatchAppointments. getLiveDetail merges three room requests and builds one result only after
 * all three have answered.
 */
package com.yb.ballworld.common.api.httpapi;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.anchor.AnchorHotInfo;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.baselib.data.Gift;
import com.yb.ballworld.baselib.data.RegisterMoneyActivities;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.ChatUserInfo;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.GiftPointLive;
import com.yb.ballworld.baselib.data.live.GiftPointMatch;
import com.yb.ballworld.baselib.data.live.HornBean;
import com.yb.ballworld.baselib.data.live.NoticeBean;
import com.yb.ballworld.baselib.data.live.data.AnchorContribution;
import com.yb.ballworld.baselib.data.live.data.LiveAboutVideo;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorVipSeatList;
import com.yb.ballworld.baselib.data.live.data.anchor.data.MatchAppointment;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfo;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.yb.ballworld.baselib.data.live.data.entity.Anchor;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorAppointment;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorDetailEntity;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorGroup;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHot;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotMatch;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotNum;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorPublish;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorResponse;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionEntity;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionLivingEntity;
import com.yb.ballworld.baselib.data.live.data.entity.Audience;
import com.yb.ballworld.baselib.data.live.data.entity.BetBalance;
import com.yb.ballworld.baselib.data.live.data.entity.BetInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BetResultGiftData;
import com.yb.ballworld.baselib.data.live.data.entity.BettingInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.HotMatchEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivities;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.yb.ballworld.baselib.data.live.data.entity.LiveAd;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailBasicEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailRoomEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearchPopular;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBox;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBoxGroup;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyPkg;
import com.yb.ballworld.baselib.data.live.data.entity.NextNoticeMatch;
import com.yb.ballworld.baselib.data.live.data.entity.NotificationCount;
import com.yb.ballworld.baselib.data.live.data.entity.NotificationEntity;
import com.yb.ballworld.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.yb.ballworld.baselib.data.live.data.entity.UserResources;
import com.yb.ballworld.baselib.data.live.data.entity.VipConfig;
import com.yb.ballworld.baselib.data.live.data.itemdata.HornData;
import com.yb.ballworld.baselib.data.live.data.itemdata.LoginGift;
import com.yb.ballworld.baselib.data.live.data.response.HotMatchResponse;
import com.yb.ballworld.baselib.data.match.BarrageList;
import com.yb.ballworld.baselib.data.match.ChatTxtColor;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.vm.LiveSearchNewsHandler;
import com.yb.ballworld.information.data.ChatRoomIdentity;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.information.ui.home.bean.FileDataBean;
import com.yb.ballworld.routerApi.IInfoHttpAPIProvider;
import com.yb.ballworld.score.data.ExchangeLimit;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.utils.GreenAnchorFillerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.PageList;

/**
 * Extends BaseHttpApi, which supplies getApi, getUserApi, getUploadApi, getUid, loadUserId,
 * getDeviceId and the base-URL getters used below. The CheckResult lint check is suppressed at
 * class level because several void methods start a request without keeping the returned
 * Disposable.
 */
@SuppressLint("CheckResult")
public class LiveHttpApi extends BaseHttpApi {

    /**
     * Shared by every instance and every caller. getRoomBasicInfo overwrites it with the room's
     * live type, and refreshGiftList and getGiftList send it as sportId, clamping values above 100
     * first. Gift lists therefore follow whichever room's basic info was loaded most recently.
     */
    public static int liveType = 1;
    /**
     * The URL constants below are concatenated with this prefix once, when the class is
     * initialised. Assigning apiPrefix later does not change any of them.
     */
    private static String apiPrefix = "";
    private static final String anchorListUrl = apiPrefix + "/v1/anchors/anchorList";
    private static final String roomMatchListUrl = apiPrefix + "/v1/rooms/getRoomMatchList";
    private static final String wealthLevelUrl = apiPrefix + "/qiutx-usercenter/v1/wealth/level";
    private static final String anchorContributionUrl = apiPrefix + "/2.0/gift/queryAnchorContribution";
    private static final String recommendListUrl = apiPrefix + "/v2.0/live/recommend/list";
    private static final String attentionListUrl = apiPrefix + "/attentions/v2.0/list";
    private static final String attentionLivingListUrl = apiPrefix + "/anonymous/new/app/live/attentionList";
    private static final String anchorDetailUrl = apiPrefix + "/v1/anchors/anchorDetail";
    private static final String anchorDetailByIdUrl = apiPrefix + "/v1/anchors/anchorDetailById";
    private static final String hornMyPageUrl = apiPrefix + "/horn/my/page";

    public static final String anchorAllTypeListUrl = apiPrefix + "/anonymous/v1/anchor/all/type/list";
    public static final String multiGroupUrl = apiPrefix + "/v2.0/live/multi/group";
    public static final String bannerUrl = apiPrefix + "/anonymous/v1/index/banner";
    public static final String randomAnchorUrl = apiPrefix + "/v1/find/random/anchor";
    public static final String liveListUrl = apiPrefix + "/anonymous/v6/app/live/list";
    public static final String rookieLiveListUrl = apiPrefix + "/anonymous/v5/app/live/list/rookie";
    public static final String anchorChatUrl = apiPrefix + "/anonymous/getAnchorChatByChannel";
    public static final String hotAnchorListUrl = apiPrefix + "/anonymous/v1/anchor/hot/list";

    public static final String addBrownUrl = apiPrefix + "/v1/rooms/addBrown";
    public static final String anchorMatchListUrl = apiPrefix + "/anonymous/v3/Anchor/match/List";
    public static final String liveListV3Url = apiPrefix + "/anonymous/v3/live/list";
    public static final String matchPoolUrl = apiPrefix + "/anonymous/v1/find/match/pool";

    public static final String feibingMatchPoolUrl = apiPrefix + "/anonymous/feibing/find/match/pool";
    public static final String feibingLiveListUrl = apiPrefix + "/anonymous/feibing/app/live/list";
    public static final String liveListV2Url = apiPrefix + "/anonymous/new/app/live/list/v2";

    private static final String anchorRecordUrl = apiPrefix + "/anonymous/v3/anchor/record";
    public static final String barrageCreateUrl = apiPrefix + "/v2.0/barrage/create";
    public static final String giftListUrl = apiPrefix + "/v1/gift/getGiftList";
    public static final String packageListUrl = apiPrefix + "/v1/package/list";
    public static final String chatBlockUrl = apiPrefix + "/v2.0/chat/getBlock";
    private static final String dayRankUrl = apiPrefix + "/anonymous/day/rank";
    private static final String weekRankUrl = apiPrefix + "/anonymous/week/rank";
    private static final String onlineAmountUrl = apiPrefix + "/v1/room/online/amount";
    private static final String watchUrl = apiPrefix + "/v1/user/watch";
    public static final String addBlockUrl = apiPrefix + "/v3.0/chat/addBlock";
    public static final String chatPopupUrl = apiPrefix + "/v3.0/chat/chatPopup";
    public static final String boxListUrl = apiPrefix + "/v1/box/list";
    public static final String boxOpenUrl = apiPrefix + "/v1/box/open";
    public static final String boxOnlineUrl = apiPrefix + "/v1/box/live/online";
    public static final String applyResultUrl = apiPrefix + "/v1/apply/result";

    public static final String noticeUrl = apiPrefix + "/qiutx-support/cms/config/system/notice";
    public static final String nobilityColorUrl = apiPrefix + "/live-product/nobility/page/system/color";

    /**
     * 直播间详情，三个请求合并后聚合结果
     */
    public Disposable getLiveDetail(String anchorId, Long currentUserId, String lastWatchId, ScopeCallback<LiveDetailEntityV4> lifeCallback) {
        // One parameter map is built and handed to all three requests, so the basic, pull and
        // recommend requests carry identical anchorId, currentUserId, userId and recordId values.
        Map<String, String> usernameStr = buildAnchorParams(anchorId, currentUserId, lastWatchId);
        Observable<LiveDetailBasicEntity> statOne = getRoomBasicInfo(usernameStr);
        Observable<LiveDetailRoomEntity> statTwo = getRoomPullInfo(usernameStr);
        Observable<List<LiveDetailRecommendEntity>> statThree = getRoomRecommendInfo(usernameStr);
        // merge subscribes to all three sources at once and forwards items in whatever order the
        // responses finish. The consumer below must therefore tell the items apart by their
        // runtime type, not by their position.
        Observable<Object> all = Observable.merge(statOne, statTwo, statThree);
        Disposable contributeDisposable = all.observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.e(lifeCallback.getOwner()))
                .b(new Consumer<Object>() {
                    // The counter and the three slots live in this anonymous Consumer, which is
                    // created anew on every getLiveDetail call. Two rooms loading at the same time
                    // never share a count or mix their partial results.
                    int count = 0;          //接口计数
                    LiveDetailBasicEntity basic = null;
                    LiveDetailRoomEntity room = null;
                    List<LiveDetailRecommendEntity> recommends = null;

                    @Override
                    public void accept(Object object) throws Exception {
                        // count counts items, not sources, and each source is expected to emit one
                        // item. Every source falls back to a default item on error, so a failed
                        // request still advances the count, and the third item arrives even when
                        // some requests fail.
                        count++;
                        if (object instanceof LiveDetailBasicEntity) {
                            basic = (LiveDetailBasicEntity) object;
                        } else if (object instanceof LiveDetailRoomEntity) {
                            room = (LiveDetailRoomEntity) object;
                        } else if (object instanceof List) {
                            recommends = (List<LiveDetailRecommendEntity>) object;
                            recommends = GreenAnchorFillerUtil.INSTANCE.fillRecommends(recommends);
                        }
                        // The decision is made only on the third item. If no slot was filled, the
                        // caller gets code -1 with the generic network message. Otherwise
                        // LiveDetailEntityV4.build receives the three slots as they stand, and any
                        // slot still unset is passed as null.
                        if (count == 3 && basic == null && room == null && recommends == null) {
                            lifeCallback.onFailed(-1, "网络开了小差~");
                        } else if (count == 3) {
                            LiveDetailEntityV4 data = LiveDetailEntityV4.build(basic, room, recommends);
                            lifeCallback.onSuccess(data);
                        }
                    }
                }, (OnError) info -> lifeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return contributeDisposable;
    }

    /**
     * anchorId is always put, even when it is null, since HashMap accepts null values.
     * currentUserId and userId are added only when non-null, and recordId only when lastWatchId is
     * non-empty. Example: anchorId "88", currentUserId null, logged-in uid 5 and lastWatchId ""
     * give {anchorId=88, userId=5}.
     */
    public Map<String, String> buildAnchorParams(String anchorId, Long currentUserId, String lastWatchId) {
        Map<String, String> usernameStr = new HashMap<>();
        usernameStr.put("anchorId", anchorId);

        if (currentUserId != null) {
            usernameStr.put("currentUserId", currentUserId + "");
        }
        // userId comes from the logged-in user's info and is independent of the currentUserId
        // argument, so both keys can appear together with different values.
        UserInfo user = LoginManager.getUserInfo();
        if (user != null) {
            Long userId = user.getUid();
            if (userId != null) {
                usernameStr.put("userId", userId + "");
            }
        }
        if (!TextUtils.isEmpty(lastWatchId)){
            usernameStr.put("recordId",  lastWatchId);
        }
        return usernameStr;
    }

    /**
     * Fetches the lite match detail, overwrites its focus flag from the local follow store, and
     * optionally logs the final bean to AppendFile before it reaches the callback.
     */
    public Disposable getMatchDetailWithFocus(String matchId, ScopeCallback<MatchItemBean> callback) {
        // requestTime is captured once when the call starts, so every AppendFile line written for
        // this request carries the same stamp and can be matched to it.
        final String requestTime = System.currentTimeMillis() + "";
        Disposable observable = getApi(RxHttp.u("/qiutx-score/score/match/detail/lite"))
                .a("id", matchId)
                .a("userId", loadUserId())
                .q(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Focus is decided locally from FollowedRepository using match id, sport
                        // id, user id and device id, and it replaces whatever focus value the
                        // server sent. A followed match gets 1 and any other gets 0.
                        boolean hasFocused = FollowedRepository.isFollowed(matchItemBean.getMatchId(), matchItemBean.sportId, loadUserId(), getDeviceId());
                        if (hasFocused) {
                            matchItemBean.setFocus(1);
                        } else {
                            matchItemBean.setFocus(0);
                        }
                        return matchItemBean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Nothing is written unless AppendFile.enabled is set. When a bean is
                        // present it is serialised with a new Gson instance, and each line ends
                        // with a newline so entries stay separate.
                        if (AppendFile.enabled) {
                            if (matchItemBean == null) {
                                AppendFile.append(requestTime + ", end matchItemBean: is null\n");
                            } else {
                                AppendFile.append(requestTime + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n");
                            }
                        }
                        return matchItemBean;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return observable;
    }

    /**
     * Same request as getMatchDetailWithFocus, but returned unsubscribed and without the local
     * focus or logging steps. Callers see the server's own focus value and decide how and where to
     * subscribe.
     */
    public Observable<MatchItemBean> getMatchDetailLite(String matchId) {
        return getApi(RxHttp.u("/qiutx-score/score/match/detail/lite"))
                .a("id", matchId)
                .a("userId", loadUserId())
                .q(MatchItemBean.class);
    }

    /**
     * 预约赛事
     *
     * @param matchId 赛事ID
     */
    public Disposable addMatchAppointment(String matchId, LifecycleCallback<String> callback) {
        // The userId value is read from getUid when the request is built, so a login change after
        // this call does not affect the request already started.
        Disposable disposable = getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/add"))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    /**
     * Uses the same appointment path as addMatchAppointment with anchorId added. This request is
     * not tied to a lifecycle owner: it runs on SchedulersUtils.io, delivers on the main thread,
     * and the returned Disposable is the only way to cancel it.
     */
    public Disposable addAnchorAppointment(String matchId, String anchorId, ApiCallback<String> callback) {
        Disposable disoposable = getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/add"))
                .a("userId", getUid())
                .a("matchId", matchId)
                .a("anchorId", anchorId)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) info -> {
                    // 错误码为200时不回调失败
                    if (info.getErrorCode() != 200) {
                        // An error carrying code 200 is swallowed. Neither onSuccess nor onFailed
                        // runs in that case, so the caller receives no callback at all for it.
                        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                    }
                });
        return disoposable;
    }

    /**
     * 取消预约赛事
     *
     * @param matchId 赛事ID
     */
    public Disposable cancelMatchAppointment(String matchId, ApiCallback<String> callback) {
        // Mirrors addAnchorAppointment against the cancel path, with the same io-then-main
        // threading and the same silent handling of error code 200.
        Disposable disoposable = getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/cancel"))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) info -> {
                    // 错误码为200时不回调失败
                    if (info.getErrorCode() != 200) {
                        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                    }
                });
        return disoposable;
    }

    /**
     * 获取直播间互动广告
     */
    public void getInteractiveAd(String anchorId, ScopeCallback<LiveAd> callback) {
        // The response is taken as a raw string and parsed here, so that the code field can be
        // checked by hand and an unreadable data field can be turned into a hidden ad instead of
        // an error.
        getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/rooms/selectInteractive"))
                .a("anchorId", anchorId)
                .n(String.class)
                .map(new Function<String, LiveAd>() {
                    @Override
                    public LiveAd apply(@NonNull String response) throws Exception {
                        // contains("200") is only a cheap pre-check on the raw text. The decisive
                        // test is the parsed code field below, so a body that merely contains 200
                        // somewhere else still goes through the exact comparison.
                        if (!TextUtils.isEmpty(response) && response.contains("200")) {
                            JSONObject http = new JSONObject(response);
                            if ("200".equals(http.optString("code"))) {
                                LiveAd data = null;
                                try {
                                    String dataStr = http.optString("data");
                                    data = new Gson().fromJson(dataStr, LiveAd.class);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // If the data field is absent or Gson cannot map it, a LiveAd
                                // marked hidden is returned. The UI then receives an item it can
                                // hide rather than a failure.
                                if (data == null) { //如果解析不了，默认隐藏item
                                    data = new LiveAd();
                                    data.setHidden(true);
                                }
                                return data;
                            }
                        }
                        // When the code is not "200", map returns null. RxJava 2 does not accept
                        // null items, so this case reaches the failure callback instead of
                        // onSuccess.
                        return null;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public void getBetBalance(ScopeCallback<BetBalance> callback) {
        getApi(RxHttp.u(getBaseUrl() + "/live-product/get/guessing/betting/user/qz"))
                .q(BetBalance.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable operateChatUser(String chatUserId, String roomId, String operatorType, String operatorUserId, String setUserId, String time, ScopeCallback<String> callback) {
        // An empty or null time is replaced with "0" before sending, so the time key is always
        // present in the request.
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        Disposable disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/v1/room/online/user/operator"))
                .a("chatId", chatUserId)
                .a("roomId", roomId)
                .a("operatorType", operatorType)
                .a("operatorUserId", operatorUserId)
                .a("setUserId", setUserId)
                .a("time", time)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable setChatAdmin(String chatUserId, String roomId, ScopeCallback<String> callback) {
        Disposable disposable = getApi(RxHttp.u(getLiveBaseUrl() + addBlockUrl))
                .a("adminId", chatUserId)
                .a("userId", roomId)
                .n(String.class).as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public void recallChatMessage(String adminId, String userId, String chatRoomId, String msgId, int type, String sentTime, ScopeCallback<String> callback) {
        // A missing sentTime defaults to the current epoch milliseconds as a string, so the server
        // always receives a time value.
        if (TextUtils.isEmpty(sentTime)) {
            sentTime = "" + System.currentTimeMillis();
        }
        // Type 1 uses the chat-room recall path and sends the id under msgId. Any other type uses
        // the per-user path and sends the same id under the key msgIds.
        if (type == 1) {
            getApi(RxHttp.u(getLiveBaseUrl() + "/v2.0/chat/recallChatRoom"))
                    .a("adminId", adminId)
                    .a("userId", userId)
                    .a("chatRoomId", chatRoomId)
                    .a("msgId", msgId)
                    .a("sentTime", sentTime)
                    .q(String.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        } else {
            getApi(RxHttp.u(getLiveBaseUrl() + "/v2.0/chat/recallChatRoom/user"))
                    .a("adminId", adminId)
                    .a("userId", userId)
                    .a("chatRoomId", chatRoomId)
                    .a("msgIds", msgId)
                    .a("sentTime", sentTime)
                    .q(String.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        }
    }

    /**
     * Loads a page of match appointments and marks the matches the user has booked, using the
     * booked ids cached by loadUserResources. requestMap entries are added after userId.
     */
    public Disposable getMatchAppointments(Map<String, String> requestMap, ScopeCallback<MatchAppointment> callback) {
        Observable<MatchAppointment> appointmentsOb = getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/v2/app/appointment/page"))
                .a("userId", BaseHttpApi.getUid())
                .c(requestMap)
                .q(MatchAppointment.class) //返回格式是bean
                .map(new Function<MatchAppointment, MatchAppointment>() {
                    @Override
                    public MatchAppointment apply(MatchAppointment matchAppointment) throws Exception {
                        // resources is the static snapshot stored by saveUserResources. If
                        // loadUserResources has not succeeded yet, it is null and no match is
                        // marked, so every entry stays as the server sent it.
                        UserResources resources = UserResourceRepository.resources;
                        if (resources != null && resources.getBookMatchIds() != null) {
                            for (MatchInfo matchInfo : matchAppointment.list) {
                                int[] ids = UserResourceRepository.resources.getBookMatchIds();
                                for (int id : ids) {
                                    // Ids are compared as text. Booked id 1024 becomes "1024" and
                                    // matches a MatchInfo whose getMatchId() is "1024"; a matchId
                                    // with leading zeros or spaces would not match. The flag is
                                    // only ever set to true here, never cleared.
                                    if ((id + "").equals(matchInfo.getMatchId())) {
                                        matchInfo.setUserIsAppointment(true);
                                    }
                                }
                            }
                        }
                        return matchAppointment;
                    }
                });
        Disposable appointmentsDisposable = appointmentsOb.as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return appointmentsDisposable;
    }

    /**
     * 获取主播预约列表
     */
    public Disposable getAnchorAppointments(String anchorId, ApiCallback<List<AnchorAppointment>> callback) {
        // Not tied to a lifecycle owner. The request runs on SchedulersUtils.io and delivers on
        // the main thread, and the returned Disposable must be disposed to cancel it.
        Disposable disoposable = getApi(RxHttp.u(getLiveBaseUrl() + "/v1/anchor/order/list"))
                .a("anchorId", anchorId)
                .r(AnchorAppointment.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    /**
     * Same io-then-main threading as getAnchorAppointments; the returned Disposable is the
     * caller's only handle for cancelling the request.
     */
    public Disposable getNextNoticeMatch(String anchorId, ApiCallback<NextNoticeMatch> callback) {
        return getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/next/notice/match"))
                .a("anchorId", anchorId)
                .q(NextNoticeMatch.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * The day and week contribution rankings differ only in path. Both go through getUserApi
     * rather than getApi and send the current login uid as currentUserId.
     */
    public Disposable getAnchorContributionDay(String anchorId, ScopeCallback<List<AnchorContribution>> callback) {
        Disposable disoposable;
        disoposable = getUserApi(RxHttp.u(getLiveBaseUrl() + dayRankUrl))
                .a("anchorId", anchorId)
                .a("currentUserId", String.valueOf(LoginManager.getUid()))
                .r(AnchorContribution.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable getAnchorContributionWeek(String anchorId, ScopeCallback<List<AnchorContribution>> callback) {
        Disposable disoposable;
        disoposable = getUserApi(RxHttp.u(getLiveBaseUrl() + weekRankUrl))
                .a("anchorId", anchorId)
                .a("currentUserId", String.valueOf(LoginManager.getUid()))
                .r(AnchorContribution.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    /**
     * 读取缓存的礼物列表
     */
    public List<Gift> getCachedGiftList() {
        // Starts from an empty list, so a parse exception still yields an empty list. A value that
        // JsonUtil.parseList returns without throwing is passed through unchanged.
        List<Gift> retList = new ArrayList<>();
        try {
            retList = JsonUtil.parseList(SpUtil.getString("LIVEGIFTLIST_KEY"), Gift.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retList;
    }

    public void cacheGiftList(List<Gift> giftList) {
        // Null or empty lists are not written. A previously cached non-empty list therefore
        // survives an empty answer from the server.
        if (giftList != null && !giftList.isEmpty()) {
            String str = JsonUtil.toJson(giftList);
            SpUtil.putString("LIVEGIFTLIST_KEY", str);
        }
    }

    /**
     * Background refresh that only updates the cache. It runs on SchedulersUtils.io, has no
     * callback, and its empty error handler drops failures so the old cache stays in place.
     */
    public Disposable refreshGiftList() {
        // liveType values above 100 are replaced with 7 before the request. Because liveType is
        // static, the replacement persists: a value of 150 becomes 7 and stays 7 until
        // getRoomBasicInfo sets it again.
        if (liveType > 100){
            liveType = 7;
        }
        // sportId is the current static liveType, as set by the most recent getRoomBasicInfo
        // response or by the clamp above.
        return getApi(RxHttp.u(getLiveBaseUrl() + giftListUrl))
                .a("sportId", liveType)
                .r(Gift.class) //返回格式是list
                .subscribeOn(SchedulersUtils.io())
                .subscribe(gifts -> cacheGiftList(gifts), (OnError) info -> {
                });
    }

    /**
     * Same request and clamp as refreshGiftList. Here the callback receives the list first and the
     * cache is written afterwards, so a cache write never delays onSuccess.
     */
    public Disposable getGiftList(ScopeCallback<List<Gift>> callback) {
        if (liveType > 100){
            liveType = 7;
        }
        Disposable disoposable;
        disoposable = getApi(RxHttp.u(getLiveBaseUrl() + giftListUrl))
                .a("sportId", liveType)
                .r(Gift.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(gifts -> {
                    callback.onSuccess(gifts);
                    cacheGiftList(gifts);
                }, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    /**
     * 获取推荐主播
     */
    public Observable<PageList<AnchorInfo>> getRecommendAnchorPage(int page) {
        // The page number is sent as given, and the page size is fixed at 4. The followed-anchor
        // page below uses the same shape with a size of 6.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "4");
        Observable<PageList<AnchorInfo>> listObservable =
                getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/new/app/live/recommendList"))
                        .c(map)
                        .s(AnchorInfo.class);
        return listObservable;
    }

    /**
     * 获取关注主播
     */
    public Observable<PageList<AnchorInfo>> getFollowedAnchorPage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "6");

        Observable<PageList<AnchorInfo>> listObservable =
                getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/new/app/live/attentionList"))
                        .c(map)
                        .s(AnchorInfo.class);
        return listObservable;
    }

    public Disposable getAttentionList(long userId, ScopeCallback<List<AttentionEntity>> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + attentionListUrl))
                .a("userId", userId)
                .r(AttentionEntity.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getAttentionLivingList(ScopeCallback<AttentionLivingEntity> callback) {
        Disposable disposable;
        // pageNum 1 with pageSize 1000 asks for the whole list in a single page. Entries beyond
        // the first 1000 are not fetched.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + attentionLivingListUrl))
                .a("pageNum", "1")
                .a("pageSize", "1000")
                .q(AttentionLivingEntity.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getRoomMatchList(int matchType, LifecycleCallback<List<HotMatchEntity>> callback) {
        Disposable disposable = getApi(RxHttp.u(getLiveBaseUrl() + roomMatchListUrl))
                .a("matchType", matchType)
                .r(HotMatchEntity.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    /**
     * 获取某场赛事下的主播列表
     */
    public Disposable getMatchLives(String matchId, ScopeCallback<AnchorHotInfo> callback) {
        // The matchId argument is sent under the key tournamentId.
        Disposable disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/match/lives"))
                .a("tournamentId", matchId)
                .q(AnchorHotInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    /**
     * requstUrl is used as given, without a base URL, and a null requestMap becomes an empty map.
     * The body is parsed by hand: "keys" lists day strings, and each day's object holds finished,
     * going and uncoming sections, each with a "matches" array.
     */
    public Disposable getMatchInfoGroups(String requstUrl, Map<String, String> requestMap, ScopeCallback<MatchInfoGroup> callback) {
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }
        Disposable disposable = getApi(RxHttp.u(requstUrl))
                .c(requestMap)
                .q(String.class)
                .map(new Function<String, MatchInfoGroup>() { //转换处理
                    @Override
                    public MatchInfoGroup apply(String response) throws Exception {
                        MatchInfoGroup group = new MatchInfoGroup();
                        List<MatchInfo> matches = new ArrayList<>();
                        if (!TextUtils.isEmpty(response)) {
                            // new JSONObject throws on text that is not a JSON object. That
                            // exception ends the stream and reaches onFailed instead of producing
                            // an empty group.
                            JSONObject http = new JSONObject(response);
                            JSONArray keys = http.optJSONArray("keys");
                            if (keys != null && keys.length() > 0) {
                                JSONObject dayObject;
                                // Days are processed in the order of the keys array. Within a day,
                                // sections are appended finished, then going, then uncoming, so
                                // the flat list keeps that order.
                                for (int i = 0; i < keys.length(); i++) {
                                    String day = keys.optString(i);
                                    dayObject = http.optJSONObject(day);
                                    if (dayObject != null) {
                                        // Each section is parsed inside its own try, so a
                                        // malformed section drops only that section while the
                                        // other sections and days still load.
                                        try {
                                            addMatches(matches, dayObject.optJSONObject("finished"), day);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        try {
                                            addMatches(matches, dayObject.optJSONObject("going"), day);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        try {
                                            addMatches(matches, dayObject.optJSONObject("uncoming"), day);
                                        } catch (Exception ex) {
                                            // 忽略
                                        }
                                        try {
                                            // After each day, the last entry of the accumulated
                                            // list is flagged, which marks the final match of that
                                            // day. Example: day A adds 2 matches and day B adds 3,
                                            // so entries 2 and 5 get last=true. A day that adds
                                            // nothing flags the previous day's last entry again.
                                            if (!matches.isEmpty()) { //标记最后一条
                                                MatchInfo matchInfo = matches.get(matches.size() - 1);
                                                if (matchInfo != null) {
                                                    matchInfo.setLast(true);
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // startTime is copied only when no match was found in any day; when
                            // matches exist it stays unset.
                            if (matches.isEmpty()) {
                                try {
                                    group.setStartTime(http.optString("startTime"));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // An empty response skips parsing entirely and returns a group whose
                            // match list and start time were never set.
                            group.setMatchInfos(matches);
                        }
                        return group;
                    }

                    // Receives one section object (finished, going or uncoming), not the whole
                    // day. Its "matches" field is read as text, and an empty string or "[]" is
                    // skipped without calling Gson.
                    private void addMatches(List<MatchInfo> matches, JSONObject dayObject, String day) {
                        if (dayObject !=null){
                            Gson gson = new Gson();
                            String finished = dayObject.optString("matches");
                            if (!TextUtils.isEmpty(finished) && !finished.equals("[]")) {
                                List<MatchInfo> matchInfo = gson.fromJson(finished, new TypeToken<ArrayList<MatchInfo>>() {
                                }.getType());
                                if (matchInfo != null && !matchInfo.isEmpty()) {
                                    // Every parsed match gets the day key as its date before it is
                                    // appended, because the date is known only from the key the
                                    // section was found under.
                                    setMatchDate(matchInfo, day);
                                    matches.addAll(matchInfo);
                                }
                            }
                        }
                    }

                    private void setMatchDate(List<MatchInfo> matches, String day) {
                        if (matches == null) {
                            return;
                        }
                        for (MatchInfo match : matches) {
                            match.setMatchDate(day);
                        }
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getAnchorRankList(int rankType, ScopeCallback<List<AnchorRankBean>> callback) {
        // A user who is not logged in sends an empty userId rather than omitting the key.
        // getPriceRankList follows the same rule.
        String userId = "";
        if (LoginManager.isLogin()) {
            userId = "" + LoginManager.getUid();
        }
        Disposable disposable = getApi(RxHttp.u(getBaseUrl() + "/live-product/anonymous/v1/rank/anchor/list"))
                .a("rankType", rankType)
                .a("userId", userId)
                .r(AnchorRankBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getPriceRankList(int rankType, ScopeCallback<List<AnchorRankBean>> callback) {
        String userId = "";
        if (LoginManager.isLogin()) {
            userId = "" + LoginManager.getUid();
        }
        Disposable disposable = getApi(RxHttp.u(getBaseUrl() + "/live-product/anonymous/v1/price/rank/anchor/list"))
                .a("rankType", rankType)
                .a("userId", userId)
                .r(AnchorRankBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }


    public Disposable getBannersByPosition(String position, ScopeCallback<List<CommonBannerInfo>> callback) {
        Disposable disposable;
        // client is fixed to "APP/H5"; only position varies between calls.
        disposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-news/banner/find/position"))
                .a("client", "APP/H5")
                .a("position", position)
                .r(CommonBannerInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getAnchorDetail(String anchorUserId, LifecycleCallback<AnchorDetailEntity> callback) {
        Disposable disposable;
        // The anchor's user id is sent under userId to the by-id detail path.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + anchorDetailByIdUrl))
                .a("userId", anchorUserId)
                .q(AnchorDetailEntity.class) //返回格式是bean
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public void getCashActivity(ScopeCallback<RegisterMoneyActivities> callback) {
        getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/v1/query/cash/activity"))
                .q(RegisterMoneyActivities.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Builds the feibing live-list request from requestMap and returns it unsubscribed.
     * getAnchorListBySort subscribes to it.
     */
    public Observable<AnchorResponse> getAnchorResponseObservable(Map<String, String> requestMap) {
        Observable<AnchorResponse> ob
                = getApi(RxHttp.u(getLiveBaseUrl() + feibingLiveListUrl))
                .c(requestMap)
                .q(AnchorResponse.class);
        return ob;
    }


    /**
     * Builds the same request as getAnchorResponseObservable. getAnchorListByRoomSort subscribes
     * to this one.
     */
    public Observable<AnchorResponse> getAnchorResponseStream(Map<String, String> requestMap) {
        Observable<AnchorResponse> ob = getApi(RxHttp.u(getLiveBaseUrl() + feibingLiveListUrl))
                .c(requestMap)
                .q(AnchorResponse.class);
        return ob;
    }

    public Disposable getChatUserInfo(String chatId, String userId, ScopeCallback<ChatUserInfo> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + chatPopupUrl))
                .a("userId", chatId)
                .a("roomId", userId)
                .q(ChatUserInfo.class) //返回格式是bean
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getRoomUserRights(String userId, String roomId,ScopeCallback<ChatRoomIdentity> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getBaseUrl() + "/live-product/anonymous/v1/room/online/user/rights"))
                .a("roomId", roomId)
                .a("userId", userId)
                .q(ChatRoomIdentity.class) //返回格式是bean
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }


    public Disposable getHotMatches(ScopeCallback<List<AnchorHotMatch>> callback) {
        Disposable disposable;
        // With an owner, the chain goes through RxLife with that owner. Without one, it is
        // subscribed directly with results on the main thread, and the caller must dispose the
        // returned Disposable to stop it.
        if (callback.getOwner() != null) {
            disposable = getHotMatchAnchors()
                    .as(RxLife.e(callback.getOwner()))
                    .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        } else {
            disposable = getHotMatchAnchors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        }
        return disposable;
    }

    public Observable<List<AnchorHotMatch>> getHotMatchAnchors() {
        Map<String, String> map = new HashMap<>();
        // uuId is the uid when logged in and the device id otherwise, so anonymous users still get
        // a per-device pool. limit is fixed at 30.
        map.put("uuId", loginOrDeviceId());
        map.put("limit", "30");
        Observable<List<AnchorHotMatch>> listObservable = getApi(RxHttp.u(getLiveBaseUrl() + feibingMatchPoolUrl))
                .c(map)
                .r(AnchorHotMatch.class)
                .map(list -> {
                    // UserResourceRepository.fillHotMatches runs on each list before delivery, and
                    // the same list instance is passed on.
                    UserResourceRepository.fillHotMatches(list);
                    return list;
                });
        return listObservable;
    }

    public Disposable getAnchorListBySort(Map<String, String> requestMap, ScopeCallback<AnchorResponse> callback) {
        Disposable disposable;
        // Same owner or no-owner split as getHotMatches, applied to the sorted anchor list.
        if (callback.getOwner() != null) {
            disposable = getAnchorResponseObservable(requestMap)
                    .as(RxLife.e(callback.getOwner()))
                    .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        } else {
            disposable = getAnchorResponseObservable(requestMap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        }
        return disposable;
    }

    public Disposable getAnchorListByRoomSort(Map<String, String> requestMap, ScopeCallback<AnchorResponse> callback) {
        Disposable disposable;
        // Same owner or no-owner split as getHotMatches, applied to the room-sorted anchor list.
        if (callback.getOwner() != null) {
            disposable = getAnchorResponseStream(requestMap)
                    .as(RxLife.e(callback.getOwner()))
                    .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        } else {
            disposable = getAnchorResponseStream(requestMap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        }
        return disposable;
    }


    /**
     * 获取主题房信息
     */
    public Disposable getHotMatchRooms(LifecycleCallback<HotMatchResponse> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/v1/rooms/index"))
                .q(HotMatchResponse.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    /**
     * Following is delegated to the information module's provider. If no provider is found, the
     * callback gets code 0 with a failure message, and a null callback is tolerated only in that
     * branch.
     */
    public void followAnchor(String anchorId, ScopeCallback callback) {
        if (infoProvider() != null) {
            infoProvider().follow(StringParser.toInt(anchorId), callback);
        } else {
            if (callback != null) {
                callback.onFailed(0, "关注失败");
            }
        }
    }

    /**
     * Mirrors followAnchor through the provider's unfollow; it fails with code 0 when no provider
     * is available.
     */
    public void cancelFollowAnchor(String anchorId, ScopeCallback callback) {
        if (infoProvider() != null) {
            infoProvider().unfollow(StringParser.toInt(anchorId), callback);
        } else {
            if (callback != null) {
                callback.onFailed(0, "取消关注失败");
            }
        }
    }

    /**
     * The ARouter lookup runs only while no provider is cached. A lookup that returns null is not
     * cached, so the next call tries again.
     */
    private IInfoHttpAPIProvider infoProvider() {
        if (infoApiProvider == null) {
            infoApiProvider = (IInfoHttpAPIProvider) ARouter.getInstance().build("/INFORMATION/info_http_api_provider").navigation();
        }
        return infoApiProvider;
    }

    /**
     * Filled lazily by infoProvider and reused for all later follow and unfollow calls on this
     * instance.
     */
    private IInfoHttpAPIProvider infoApiProvider;

    /**
     * The result always has the same length as the JSON array. An element that getInt cannot read
     * stays 0. Example: [3,"x",5] becomes {3,0,5}.
     */
    private int[] toIntArray(JSONArray optJSONArray) {
        int[] array = new int[optJSONArray.length()];
        for (int i = 0; i < optJSONArray.length(); i++) {
            try {
                array[i] = optJSONArray.getInt(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return array;
    }

    /**
     * The result always has the same length as the JSON array; an element that getString rejects
     * stays null.
     */
    private String[] toStringArray(JSONArray optJSONArray) {
        String[] array = new String[optJSONArray.length()];
        for (int i = 0; i < optJSONArray.length(); i++) {
            try {
                array[i] = optJSONArray.getString(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Fetches the user's resources as raw text and hands it to saveUserResources. The empty error
     * handler ignores failures, leaving the earlier snapshot in place.
     */
    public Disposable loadUserResources() {
        Disposable userResourcesDisposable;
        userResourcesDisposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/user/resources"))
                .t()
                .subscribe(response -> saveUserResources(response), (OnError) info -> {
                });
        return userResourcesDisposable;
    }

    /**
     * getJSONObject, getString, getBoolean and get all throw when a key is missing. The catch then
     * skips the final assignment, so a response lacking any of these keys leaves
     * UserResourceRepository.resources unchanged.
     */
    private void saveUserResources(String response) throws Exception {
        if (response != null) {
            UserResources userResources = null;
            try {
                JSONObject http = new JSONObject(response);
                JSONObject object = http.getJSONObject("data");
                userResources = new UserResources();
                if (object != null) {
                    userResources.setIp(object.getString("ip"));
                    userResources.setBlockingByDeviceId(object.getBoolean("blockingByDeviceId"));
                    userResources.setBlockingByIp(object.getBoolean("blockingByIp"));
                    // An id list is copied only when its value is not JSON null. The JSON null
                    // marker prints as "null", so the text comparison treats it as absent and
                    // leaves that field at its UserResources default.
                    if (object.get("blockingLeagueIds") != null && !"null".equalsIgnoreCase(object.get("blockingLeagueIds").toString())) {
                        userResources.setBlockingLeagueIds(toIntArray(object.getJSONArray("blockingLeagueIds")));
                    }
                    if (object.get("bookMatchIds") != null && !"null".equalsIgnoreCase(object.get("bookMatchIds").toString())) {
                        userResources.setBookMatchIds(toIntArray(object.getJSONArray("bookMatchIds")));
                    }
                    if (object.get("followingAnchors") != null && !"null".equalsIgnoreCase(object.get("followingAnchors").toString())) {
                        userResources.setFollowingAnchors(toIntArray(object.getJSONArray("followingAnchors")));
                    }
                    if (object.get("interestedMatchIds") != null && !"null".equalsIgnoreCase(object.get("interestedMatchIds").toString())) {
                        userResources.setInterestedMatchIds(toIntArray(object.getJSONArray("interestedMatchIds")));
                    }
                    if (object.get("managerOfRooms") != null && !"null".equalsIgnoreCase(object.get("managerOfRooms").toString())) {
                        userResources.setManagerOfRooms(toIntArray(object.getJSONArray("managerOfRooms")));
                    }
                    if (object.get("userRoles") != null && !"null".equalsIgnoreCase(object.get("userRoles").toString())) {
                        userResources.setUserRoles(toStringArray(object.getJSONArray("userRoles")));
                    }
                }
                // The snapshot is replaced as a whole, and only after every field has parsed, so
                // readers of UserResourceRepository.resources never see a half-filled object.
                UserResourceRepository.resources = userResources;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 已登录返回用户ID，否则返回空串
     */
    private String loginUserId() {
        // Returns the uid as text when logged in and "" otherwise. An exception from LoginManager
        // is logged and also yields "".
        String userId = "";
        try {
            if (LoginManager.isLogin()) {
                userId += LoginManager.getUid();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    /**
     * 已登录返回用户ID，否则返回设备ID
     */
    private String loginOrDeviceId() {
        // Like loginUserId, but falls back to AppUtils.getDeviceId when not logged in. A null
        // device id becomes "".
        String userId = "";
        try {
            if (LoginManager.isLogin()) {
                userId += LoginManager.getUid();
            } else {
                userId = AppUtils.getDeviceId();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    /**
     * 根据直播间类型分类获取主播列表
     *
     * @param type 直播间类型
     */
    public Disposable getLiveListByType(String type, ScopeCallback<List<AnchorInfo>> callback) {
        Disposable disposable;
        // The type argument is sent under the key liveType, while getRookieLiveList sends its type
        // under the key type.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + liveListUrl))
                .a("liveType", type)
                .r(AnchorInfo.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getRookieLiveList(String type, ScopeCallback<List<AnchorInfo>> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + rookieLiveListUrl))
                .a("type", type)
                .r(AnchorInfo.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    /**
     * 获取直播间在线观众列表
     */
    public Disposable getRoomAudience(String roomId, String userId, ScopeCallback<List<Audience>> callback) {
        Disposable disposable;
        // The roomId and userId arguments are passed to the live-product online-list path in that
        // order.
        disposable = getApi(RxHttp.u(getBaseUrl() + "/live-product/anonymous/v1/room/online/list"))
                .a("roomId", roomId)
                .a("userId", userId)
                .r(Audience.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable  getRoomOnlineAmount(String roomId, ScopeCallback<String> callback) {
        Disposable disposable;
        // The online amount arrives as a String, and any conversion to a number is left to the
        // caller.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + onlineAmountUrl))
                .a("roomId", roomId)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }


    public Disposable getHornData(Map<String, String> dataMap, ScopeCallback<HornData> callback) {
        Disposable disposable;
        // dataMap is passed through unchanged; paging keys, if any, must already be in it.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + hornMyPageUrl))
                .c(dataMap)
                .q(HornData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable useHorn(String anchorId, String chatId, String userId, String liveId, String linkNickName, String content, LifecycleCallback<List<HornBean>> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/horn/use"))
                .a("anchorId", anchorId)
                .a("articleId", chatId)
                .a("chatId", userId)
                .a("content", liveId)
                .a("linkUserId", linkNickName)
                .a("linkNickName", content)
                .r(HornBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getHornInfo(ScopeCallback<List<HornBean>> callback) {
        Disposable disposable;
        // Takes no parameters and yields a list of HornBean, the same element type useHorn
        // returns.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/horn/info"))
                .r(HornBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable reportWatchDuration(String userId, String anchorId, long seconds, ScopeCallback<String> callback) {
        Disposable disposable;
        // seconds is sent as decimal text under the key second. Example: 95 becomes "95".
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + watchUrl))
                .a("anchorId", anchorId)
                .a("second", seconds + "")
                .a("userId", userId)
                .n(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getUserWealthLevel(ScopeCallback<UserWealth> callback) {
        Disposable disposable;
        // getUserWealthLevel and getUserWealth hit the same endpoint and differ only in the kind
        // of callback they accept.
        disposable = getApi(RxHttp.u(getBaseUrl() + wealthLevelUrl))
                .q(UserWealth.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }
    public Disposable getUserWealth(LifecycleCallback<UserWealth> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getBaseUrl() + wealthLevelUrl))
                .q(UserWealth.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getAboutVideos(String anchorId, ScopeCallback<List<LiveAboutVideo>> callback) {
        Disposable disposable;
        // The anchorId argument selects the related videos for that anchor on the recommend-list
        // path.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + recommendListUrl))
                .a("anchorId", anchorId)
                .r(LiveAboutVideo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    /**
     * 按指定地址和参数发起请求，解析为指定类型
     */
    public <T> Disposable getCustomData(String requestId, Map<String, String> requestMap, Class<T> object, ScopeCallback<T> callback) {
        // requestId is the full URL, used as given without a base URL. object is the Class the
        // caller wants back as T, and a null requestMap becomes an empty map.
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }
        Disposable disposable = getApi(RxHttp.w(requestId))
                .c(requestMap)
                .q(object)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Observable<Anchor> getAllTypeAnchors() {
        return getApi(RxHttp.u(getLiveBaseUrl() + anchorAllTypeListUrl))
                .q(Anchor.class);
    }

    public Disposable getAnchorGroups(ScopeCallback<List<AnchorGroup>> callback) {
        Disposable userWealthDisposable;
        userWealthDisposable = getApi(RxHttp.u(getLiveBaseUrl() + multiGroupUrl))
                .r(AnchorGroup.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Observable<Anchor> getBannerAnchors() {
        return getApi(RxHttp.u(getLiveBaseUrl() + bannerUrl))
                .q(Anchor.class);
    }

    public Disposable getAnchorForRoom(ScopeCallback<Anchor> callback) {
        Disposable disposable;
        // Same owner or no-owner split as getHotMatches, applied to the banner anchors.
        if (callback.getOwner() != null) {
            disposable = getBannerAnchors()
                    .as(RxLife.e(callback.getOwner()))
                    .b(anchors -> {
                        callback.onSuccess(anchors);
                    }, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        } else {
            disposable = getBannerAnchors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        callback.onSuccess(data);
                    }, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        }
        return disposable;
    }

    public void getRoomMatchBets(String roomId, String matchId, ScopeCallback<List<BetInfo>> callback) {
        getApi(RxHttp.u(getBaseUrl() + "/live-product/get/room/match/guessing"))
                .a("roomId", roomId)
                .a("matchId", matchId)
                .r(BetInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getLiveActivitiesInvite(String activityId, ScopeCallback<List<LiveActivitiesInvite>> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/activity/share/list"))
                .a("activityId", activityId)
                .r(LiveActivitiesInvite.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable cancelPackage(String articleId, String anchorId, String chatId, LifecycleCallback<String> callback) {
        Disposable disposable;
        // Cancels a package item; it sends the same three keys as usePackage.
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/v1/package/cancel"))
                .a("anchorId", anchorId)
                .a("articleId", articleId)
                .a("chatId", chatId)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getApplyResult(ScopeCallback<String> callback) {
        Disposable userWealthDisposable;
        // getApplyResult and getOpenBoxResult call the same applyResult path; only the callback
        // kind differs.
        userWealthDisposable = getApi(RxHttp.u(getLiveBaseUrl() + applyResultUrl))
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Disposable usePackage(String articleId, String anchorId, String chatId, LifecycleCallback<String> callback) {
        Disposable disposable;
        disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/v1/package/use"))
                .a("anchorId", anchorId)
                .a("articleId", articleId)
                .a("chatId", chatId)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public void placeGuessBet(String guessBettingId, int money, int type, ScopeCallback<BetBalance> callback) {
        // money and type are sent as ints, and the guessing id goes under guessingId.
        getApi(RxHttp.w(getBaseUrl() + "/live-product/guessing/betting"))
                .a("guessingId", guessBettingId)
                .a("money", money)
                .a("type", type)
                .q(BetBalance.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getChatTextColor(ScopeCallback<ChatTxtColor> callback) {
        Disposable userWealthDisposable = getApi(RxHttp.u(getBaseUrl() + nobilityColorUrl))
                .q(ChatTxtColor.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Disposable getBarrageColors(ScopeCallback<BarrageList> callback) {
        return getApi(RxHttp.u(getLiveBaseUrl() + "/nobility/user/color"))
                .q(BarrageList.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable openNobility(String anchorId, String chatId, String id, ScopeCallback<String> callback) {
        Disposable userWealthDisposable;
        // The id argument is sent under the key nobilityId.
        userWealthDisposable = getApi(RxHttp.u(getLiveBaseUrl() + "/nobility/open"))
                .a("anchorId", anchorId)
                .a("chatId", chatId)
                .a("nobilityId", id)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Disposable getVipSeats(String anchorId, Map<String,String> param, ScopeCallback<AnchorVipSeatList> callback) {
        Disposable userWealthDisposable;
        // anchorId is attached first and the param entries after it.
        userWealthDisposable = getApi(RxHttp.u(getLiveBaseUrl() + "/nobility/vip/seats"))
                .a("anchorId", anchorId)
                .c(param)
                .q(AnchorVipSeatList.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Disposable getVipConfig(ScopeCallback<VipConfig> callback) {
        Disposable userWealthDisposable;
        userWealthDisposable = getApi(RxHttp.u(getLiveBaseUrl() + "/nobility/info"))
                .q(VipConfig.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public void getRecentEndedBets(String roomId, ScopeCallback<BetResultGiftData> callback) {
        getApi(RxHttp.u(getBaseUrl() + "/live-product/get/recently/ended/guessing"))
                .a("roomId", roomId)
                .q(BetResultGiftData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable cancelBet(String guessBettingId, LifecycleCallback<Object> callback) {
        Disposable disoposable;
        // The betting id is appended to the path instead of being sent as a key, so it must be
        // text that fits in a URL path segment.
        disoposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v1/cancelBetting/" + guessBettingId))
                .q(Object.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable getBettingList(Map<String, String> requestMap, LifecycleCallback<PageList<BettingInfo>> callback) {
        Disposable disoposable;
        // requestMap is passed through unchanged and the answer is a page of BettingInfo.
        disoposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v1/bettingList"))
                .c(requestMap)
                .s(BettingInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable getHotAnchors(ScopeCallback<List<AnchorHot>> callback) {
        Disposable disoposable;
        disoposable = getApi(RxHttp.u(getLiveBaseUrl() + hotAnchorListUrl))
                .r(AnchorHot.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public void getEnvelope(String roomId, String envelopeId, ScopeCallback<String> callback) {
        getApi(RxHttp.w(getLiveBaseUrl() + "/v1/envelope/get"))
                .a("roomId", roomId)
                .a("id", envelopeId)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public void getAnchorRecord(String recordId, ScopeCallback<AnchorHotNum> callback) {
        getApi(RxHttp.u(getLiveBaseUrl() + "/app/getAnchorRecordQz"))
                .a("recordId", recordId)
                .q(AnchorHotNum.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable searchLive(String keyword, String searchType, LiveSearchNewsHandler newsHandler, ScopeCallback<LiveSearch> callback) {
        Disposable userWealthDisposable;
        // The news list is built from the search result itself. The step is skipped when either
        // the result or the handler is null.
        userWealthDisposable = getApi(RxHttp.w(getLiveBaseUrl() + "/anonymous/v1/search"))
                .a("keyword", keyword)
                .a("searchType", searchType)
                .q(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(@NonNull LiveSearch liveSearch) throws Exception {
                        if (liveSearch != null && newsHandler != null) {
                            liveSearch.setNewsList(newsHandler.buildNewsList(liveSearch));
                        }
                        return liveSearch;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(liveSearch -> {
                    // GreenAnchorFillerUtil.fillSearch runs on the result immediately before
                    // onSuccess, so the callback receives the filled object.
                    GreenAnchorFillerUtil.INSTANCE.fillSearch(liveSearch);
                    callback.onSuccess(liveSearch);
                }, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Disposable getPopularSearchList(ScopeCallback<List<LiveSearchPopular>> callback) {
        Disposable userWealthDisposable;
        userWealthDisposable = getApi(RxHttp.u(getLiveBaseUrl() + "/popular/search/list"))
                .r(LiveSearchPopular.class) //返回格式是list
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Observable<List<MatchIndex>> getMatchIndexes(String matchId){
        Map<String, String> map = new HashMap<>();
        // bookId is fixed at "31"; only matchId varies between calls.
        map.put("bookId", "31");
        map.put("matchId", matchId);
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-score/v8/queryOdd"))
                .c(map)
                .r(MatchIndex.class);
    }

    public Disposable submitProphecyComment(String content, String inspectionClass, LifecycleCallback<String> callback) {
        // The body is a JSON object with text, code and nickname, and nickname is empty when no
        // user info is available. A JSONException while filling it leaves the fields already put.
        JSONObject object = new JSONObject();
        try {
            object.put("text", content);
            object.put("code", inspectionClass);
            object.put("nickname", LoginManager.getUserInfo()!=null? LoginManager.getUserInfo().getNickName():"");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Disposable userWealthDisposable;
        // The path is used without a base URL, and the call goes through getUserApi rather than
        // getApi.
        userWealthDisposable = getUserApi(RxHttp.w("/qiutx-news/app/prophecy/inspection/comment"))
               .A(object.toString())
               .t()
               .as(RxLife.d(callback.getOwner()))
               .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return userWealthDisposable;
    }

    public Observable<LiveDetailRoomEntity> getRoomPullInfo(Map<String, String> usernameStr) {
        // On any error this emits an empty LiveDetailRoomEntity instead of failing, so
        // getLiveDetail's merged stream still counts an item for it.
        return getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/v1/room/pull/info"))
                .c(usernameStr)
                .q(LiveDetailRoomEntity.class)
                .onErrorResumeNext(Observable.just(new LiveDetailRoomEntity()));
    }

    public Observable<LiveDetailBasicEntity> getRoomBasicInfo(Map<String, String> usernameStr) {
        // The map step stores the response's live type into the static liveType before returning
        // it. Opening a room therefore changes the sportId of later gift-list calls, while a
        // failed request emits an empty entity and leaves liveType as it was.
        return getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/v1/room/basic/info")).c(usernameStr).q(LiveDetailBasicEntity.class)
                .map(new Function<LiveDetailBasicEntity, LiveDetailBasicEntity>() {
                    @Override
                    public LiveDetailBasicEntity apply(LiveDetailBasicEntity response) throws Exception {
                        liveType = response.getLiveType();
                        return response;
                    }
                })
                .onErrorResumeNext(Observable.just(new LiveDetailBasicEntity()));
    }

    public Observable<List<LiveDetailRecommendEntity>> getRoomRecommendInfo(Map<String, String> usernameStr) {
        // The fallback list is created for each call and emitted empty when the request fails.
        List<LiveDetailRecommendEntity> list = new ArrayList<>();
        return getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/v2/room/recommend/info"))
                .c(usernameStr)
                .r(LiveDetailRecommendEntity.class)
                .onErrorResumeNext(Observable.just(list));
    }

    public Disposable giveGiftToAnchor(String giftId, String anchorId, String userId, String giftCount, String type, String powerCount,
                                       ScopeCallback<GiftPointLive> callback) {
        Disposable disposable;
        // The caller's userId is sent as chatId and powerCount as continuityStatus.
        disposable = getApi(RxHttp.v(getBaseUrl() + "/live-product/v1/gift/giveGift"))
                .a("giftId", giftId)
                .a("anchorId", anchorId)
                .a("chatId", userId)
                .a("count", giftCount)
                .a("type", type)
                .a("continuityStatus", powerCount)
                .q(GiftPointLive.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable sendGiftForMatch(String userId, String powerCount, String giftCount, String giftId, String matchId,
                                       ScopeCallback<GiftPointMatch> callback) {
        // Same key mapping as giveGiftToAnchor, with matchId in place of anchorId and type.
        Disposable disoposable = getApi(RxHttp.w(getBaseUrl() + "/live-product/v1/scoreLive/sendGift"))
                .a("chatId", userId)
                .a("continuityStatus", powerCount)
                .a("count", giftCount)
                .a("giftId", giftId)
                .a("matchId", matchId)
                .q(GiftPointMatch.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable placeBet(BettingRequest request, LifecycleCallback<Object> callback) {
        Disposable disposable;
        // The BettingRequest is serialised with Gson as the body. The chain is subscribed directly
        // without observeOn or an owner, so the callbacks run on whichever thread delivers the
        // result.
        disposable = getApi(RxHttp.w(getBaseUrl() + "/qiutx-score/v1/betting"))
                .A(new Gson().toJson(request))
                .q(Object.class)
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable exchangeIntegral(String exchangeAmount, String exchangeRate, LifecycleCallback<Object> callback) {
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-integral/integral/exchange"))
                .a("exchangeAmount", exchangeAmount)
                .a("exchangeRate", exchangeRate)
                .q(Object.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getAnchorChatSwitch(ApiCallback<PrivateChateSwitchEntity> callback) {
        // Subscribed directly without observeOn or an owner, so the callbacks run on whichever
        // thread delivers the result.
        return getApi(RxHttp.u(getLiveBaseUrl() + anchorChatUrl))
                .q(PrivateChateSwitchEntity.class)
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public void getNotificationList(ScopeCallback<NotificationEntity> callback) {
        // Requests one page of up to 100 notices, page 1.
        getApi(RxHttp.u(getBaseUrl() + "/qiutx-sms/api/notice/bells/v1/list"))
                .a("pageSize", 100)
                .a("pageno", 1)
                .q(NotificationEntity.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public void markNoticesRead(List<String> ids, ScopeCallback<String> callback) {
        // ids is serialised as a JSON array, for example ["7","9"]. If Gson throws, the empty
        // string is sent as the body.
        String str = "";
        try {
            Gson gson = new Gson();
             str = gson.toJson(ids);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getApi(RxHttp.w(getBaseUrl() + "/qiutx-sms/api/notice/bells/v1/read"))
                .A(str)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getRegisterRules(String activityId, ScopeCallback<List<LoginGift>> callback) {
        // userId is filled only for logged-in users, where loginOrDeviceId returns the uid.
        // Logged-out users send "", so the device id is never used here.
        String userIdOrEmptyString = "";
        if (LoginManager.isLogin()) {
            userIdOrEmptyString = loginOrDeviceId();
        }
        Disposable disoposable;
        disoposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/activity/reg/rule"))
                .a("activityId", activityId)
                .a("userId", userIdOrEmptyString)
                .r(LoginGift.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    /**
     * Turns the raw box list into a LuckyBoxGroup. It counts opened and enabled boxes, chooses the
     * next and current boxes, and stamps each box with its index and a last flag.
     */
    public Disposable getLuckyBoxGroup(String userId, ScopeCallback<LuckyBoxGroup> callback) {
        Disposable disoposable = getApi(RxHttp.u(getLiveBaseUrl() + boxListUrl))
                .a("userId", userId)
                .r(LuckyBox.class)
                .map(new Function<List<LuckyBox>, LuckyBoxGroup>() {
                    @Override
                    public LuckyBoxGroup apply(List<LuckyBox> luckyBoxes) throws Exception {
                        LuckyBoxGroup group = new LuckyBoxGroup();
                        if (luckyBoxes != null && !luckyBoxes.isEmpty()) {
                            LuckyBox next = null;
                            LuckyBox current = null;
                            LuckyBox last = null;
                            int openedCount = 0;
                            int enableCount = 0;
                            // Example: statuses "1","1","3","3" give opened 2, enable 0, next at
                            // index 2 and current at index 1. Statuses "3","2" give next and
                            // current both at index 0 and enable 1.
                            for (int i = 0; i < luckyBoxes.size(); i++) {
                                LuckyBox box = luckyBoxes.get(i);
                                if (box != null){
                                    box.setIndex(i);
                                    // getOpenStatus must not return null, since equals on it would
                                    // throw and fail the whole request.
                                    if (box.getOpenStatus().equals("1")){
                                        openedCount++;
                                    }else if (box.getOpenStatus().equals("2")){
                                        enableCount++;
                                    }else if (box.getOpenStatus().equals("3") && next == null){
                                        // 第一个状态为3的宝箱；当前宝箱取它前一个，没有前一个时取它自己
                                        box.setNext(true);
                                        // current is the box just before the first status-3 box,
                                        // or that box itself when nothing precedes it. Status-3
                                        // boxes after the first are neither counted nor flagged.
                                        if (last == null){
                                            next = box;
                                            current = next;
                                        } else {
                                            current = last;
                                            next = box;
                                        }
                                    }
                                    // The last flag goes only to the box at the final position. If
                                    // that entry is null, no box gets the flag.
                                    if (i == luckyBoxes.size()-1){
                                        box.setLast(true);
                                    }
                                    // last tracks the previous non-null box, so null entries are
                                    // skipped when choosing current.
                                    last = box;
                                }
                            }
                            group.setBoxes(luckyBoxes);
                            group.setNext(next);
                            group.setEnableCount(enableCount);
                            group.setOpentCount(openedCount);
                            group.setCurrent(current);
                        }else{
                            // Null or empty input yields an empty box list, with next, current and
                            // both counts left at their defaults.
                            group.setBoxes(new ArrayList<>());
                        }
                        return group;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable openLuckyBox(String userId, String boxId, ScopeCallback<String> callback) {
        // boxId selects which box to open for userId.
        Disposable disoposable = getApi(RxHttp.u(getLiveBaseUrl() + boxOpenUrl))
                .a("userId", userId)
                .a("boxId", boxId)
                .n(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable reportBoxOnline(String userId, int duration, LifecycleCallback<String> callback) {
        // duration is sent as an int.
        return getApi(RxHttp.u(getLiveBaseUrl() + boxOnlineUrl))
                .a("userId", userId)
                .a("duration", duration)
                .n(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getOpenBoxResult(LifecycleCallback<String> callback) {
        Disposable disoposable = getApi(RxHttp.u(getLiveBaseUrl() + applyResultUrl))
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public void getLuckyEnvelopeList(String roomId, ScopeCallback<List<LuckyPkg>> callback) {
        getApi(RxHttp.u(getLiveBaseUrl() + "/anonymous/v1/envelope/list"))
                .a("roomId", roomId)
                .r(LuckyPkg.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public void giveEnvelope(String roomId, String userId, String anchorId, int amount, int count, int pkgType, int giveType, ScopeCallback<String> callback) {
        // userId goes under chatId, pkgType under isLucky, count under num and giveType under
        // type.
        getApi(RxHttp.w(getLiveBaseUrl() + "/v1/envelope/give"))
                .a("amount", amount)
                .a("anchorId", anchorId)
                .a("chatId", userId)
                .a("isLucky", pkgType)
                .a("num", count)
                .a("roomId", roomId)
                .a("type", giveType)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getSystemNotice(ScopeCallback<NoticeBean> callback) {
        Disposable disoposable = getApi(RxHttp.u(getBaseUrl() + noticeUrl))
                .q(NoticeBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public void getUnreadNotificationCount(ScopeCallback<NotificationCount> callback) {
        getApi(RxHttp.u(getBaseUrl() + "/qiutx-sms/api/notice/bells/v1/unread/count"))
                .q(NotificationCount.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getExchangeLimit(LifecycleCallback<ExchangeLimit> callback) {
        Disposable disoposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-integral/integral/exchange/privilege/detail/get"))
                .q(ExchangeLimit.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable uploadFile(File file, String type, int isNeedWater, LifecycleCallback<FileDataBean> callback) {
        // _tt carries the current milliseconds, so every upload URL differs. uid is read from
        // LoginManager when the request is built.
        return getUploadApi(RxHttp.v(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .f("file", file)
                .a("uid", LoginManager.getUid())
                .a("type", type)
                .a("isNeedWater", isNeedWater)
                .q(FileDataBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable uploadFile(File file, String type, int isNeedWater, ScopeCallback<FileDataBean> callback) {
        // Same upload as the LifecycleCallback overload; only the callback kind differs.
        return getUploadApi(RxHttp.v(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .f("file", file)
                .a("uid", LoginManager.getUid())
                .a("type", type)
                .a("isNeedWater", isNeedWater)
                .q(FileDataBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 发送弹幕
     */
    public Disposable useBarrage(String content, String articleId, String anchorId, String chatId, String linkUserId, String linkNickname, LifecycleCallback<String> callback) {
        // The content, target and link values are sent under keys matching their parameter names.
        Disposable disposable = getApi(RxHttp.u(getLiveBaseUrl() + "/v1/use/barrage"))
                .a("content", content)
                .a("anchorId", anchorId)
                .a("articleId", articleId)
                .a("chatId", chatId)
                .a("linkUserId", linkUserId)
                .a("linkNickname", linkNickname)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable getTopActivityRules(ScopeCallback<List<LoginGift>> callback) {
        // userId is read once, before the first request, so the nested rule request uses the login
        // state from the moment of this call.
        String userId = loginUserId();
        Disposable disoposable;
        disoposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/activity/top"))
                .r(LiveActivities.class)
                .flatMap(new Function<List<LiveActivities>, ObservableSource<List<LoginGift>>>() {
                    @Override
                    public ObservableSource<List<LoginGift>> apply(List<LiveActivities> liveActivities) throws Exception {
                        String activityId = "";
                        // The first activity whose type is "2" wins, and the loop stops there.
                        for (LiveActivities liveActivity : liveActivities) {
                            if ("2".equals(liveActivity.getActivityType())) {
                                activityId = liveActivity.getId();
                                break;
                            }
                        }

                        // When no such activity exists, an empty list is delivered as success and
                        // the second request is not sent.
                        if (TextUtils.isEmpty(activityId)) {
                            return Observable.just(new ArrayList<>());
                        }
                        // The rule request is nested inside flatMap, so its failure reaches the
                        // same onFailed as the first request.
                        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/activity/reg/rule"))
                                .a("activityId", activityId)
                                .a("userId", userId)
                                .D()
                                .r(LoginGift.class);
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable receiveRegisterReward(String id, String id1, ScopeCallback<String> callback) {
        String userId = "";
        // userId is set only for logged-in users, where loginOrDeviceId returns the uid; otherwise
        // "" is sent.
        if (LoginManager.isLogin()) {
            userId = loginOrDeviceId();
        }

        Disposable disposable;
        disposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/activity/reg/receive"))
                .a("activityId", id)
                .a("rewardType", id1)
                .a("userId", userId)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disposable;
    }

    public Disposable receiveShareReward(String id, String id1, LifecycleCallback<String> callback) {
        Disposable disoposable = getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/activity/share/receive"))
                .a("activityId", id)
                .a("ruleId", id1)
                .a("userId", loginOrDeviceId())
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
        return disoposable;
    }

    public Disposable publishAnchorPost(AnchorPublish publish, ScopeCallback<CommunityPost> postCallback) {
        // type is fixed at 2. The chain is kept in a variable so optional keys can be added before
        // it is sent.
        RxHttp rxHttp = getUserApi(RxHttp.w("/qiutx-news/app/post/posting"))
                .a("content", publish.content)
                .a("imgUrl", publish.imgUrl)
                .a("postImgLists", publish.postImgLists)
                .a("userId", publish.userId)
                .a("videoUrl", publish.videoUrl)
                .a("type",  2);
        int replyId = publish.replyId;
        // replyId and circleId are added only when they are positive; zero or negative values omit
        // the key.
        if (replyId > 0){
            rxHttp.a("replyId", replyId);
        }
        long circleId = publish.circleId;
        if (circleId > 0L){
            rxHttp.a("circleId", circleId);
        }
        return rxHttp.q(CommunityPost.class)
                .as(RxLife.e(postCallback.getOwner()))
                .b(post -> {
                    // The callback runs first, then the post is published on LiveEventBus under
                    // KEY_LIVE_ANCHOR_PUBLISH for other observers of that key. A failed request
                    // publishes nothing.
                    postCallback.onSuccess(post);
                    LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).post(post);
                }, (OnError) info -> postCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

}
