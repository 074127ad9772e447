/*
 * Issues the HTTP calls for the prophecy endpoints and a few related ones (chat rooms, SMS code,
 * special review). Each public method builds one request through the inherited getApi or
 * getMaterialApi wrapper, and most subscribe at once and hand the parsed result to an ApiCallback.
 * Most methods run the request with subscribeOn(SchedulersUtils.background()), deliver on the
 * Android main thread via observeOn, and return the Disposable so the caller can cancel;
 * fetchChatRoomGroups returns nothing and fetchChatRoomStatus returns an unsubscribed Observable.
 * Failures arrive through a lambda cast to OnError and are forwarded as
 * callback.onFailed(errorCode, errorMsg). Several methods post-process odds with
 * YaPanTransformation.transform before onSuccess, and publishProphecy flattens a
 * MaterialPublishReqBody into one request per match before posting it as Gson JSON.
 */
package com.yb.ballworld.material.model.api;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.information.ui.auth.data.SpecialReviewBean;
import com.yb.ballworld.material.entity.OddsBean;
import com.yb.ballworld.material.model.entity.BeforePublishDetailBean;
import com.yb.ballworld.material.model.entity.FocusListBean;
import com.yb.ballworld.material.model.entity.MatchItemWholeBean;
import com.yb.ballworld.material.model.entity.MaterialAuthorSchemeList;
import com.yb.ballworld.material.model.entity.MaterialBuyList;
import com.yb.ballworld.material.model.entity.MaterialDetail;
import com.yb.ballworld.material.model.entity.MaterialDetailOdd;
import com.yb.ballworld.material.model.entity.MaterialFilterGroup;
import com.yb.ballworld.material.model.entity.MaterialMatchData;
import com.yb.ballworld.material.model.entity.MaterialPublishMatchViewModel;
import com.yb.ballworld.material.model.entity.MaterialPublishReq;
import com.yb.ballworld.material.model.entity.MaterialPublishReqBody;
import com.yb.ballworld.material.model.entity.MaterialPublishReqList;
import com.yb.ballworld.material.model.entity.MaterialPublishReqMatch;
import com.yb.ballworld.material.model.entity.MaterialPublishReqMatchOdd;
import com.yb.ballworld.material.model.entity.MaterialPublishRule;
import com.yb.ballworld.material.model.entity.MaterialRankRule;
import com.yb.ballworld.material.model.entity.MaterialResponseData;
import com.yb.ballworld.material.model.entity.MaterialSpecialSearch;
import com.yb.ballworld.material.model.entity.MaterialTrend;
import com.yb.ballworld.material.model.entity.OddInfoBean;
import com.yb.ballworld.material.model.entity.ProphecyListBean;
import com.yb.ballworld.material.model.entity.SpaceAnalysisBean;
import com.yb.ballworld.material.model.entity.TempFilter;
import com.yb.ballworld.material.model.entity.TopicChatConversation;
import com.yb.ballworld.material.model.entity.TopicChatConversationWrap;
import com.yb.ballworld.score.utils.YaPanTransformation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Declares no fields; everything it needs comes from BaseHttpApi (getBaseUrl, getApi,
 * getMaterialApi) or from the arguments, so calls share no data through this object.
 */
public class MaterialApi extends BaseHttpApi {

    /**
     * The prophecy id is formatted into the path with String.format, which turns a null prophecyId
     * into the text null instead of failing locally. The response is read as a String and passed
     * to onSuccess on the main thread.
     */
    public Disposable likeProphecy(String prophecyId, ApiCallback<String> callback) {
        return getMaterialApi(
                RxHttp.v(getBaseUrl() + String.format("/qiutx-news/app/prophecy/like/%s", prophecyId)))
                .q(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * Reads the groups as a list of TopicChatConversationWrap. No scheduler is set, so both
     * callbacks run on whatever thread the request chain emits on. Because the Disposable is
     * dropped, the caller has no handle to cancel this subscription.
     */
    public void fetchChatRoomGroups(ApiCallback<List<TopicChatConversationWrap>> callback) {
        getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/ry/chatRooms/group"))
                .r(TopicChatConversationWrap.class)
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * Unlike the other methods, this returns the Observable without subscribing, so nothing is
     * sent until the caller subscribes, and errors reach the caller's own handler instead of an
     * ApiCallback. The whole concatenated URL is the format string, so a percent sign in
     * getBaseUrl() would be read as a format specifier. A null conversation throws at .id before
     * any request is built.
     */
    public Observable<String> fetchChatRoomStatus(TopicChatConversation topicChatConversation) {
        return getApi(RxHttp.u(String.format(getBaseUrl() + "/qiutx-usercenter/ry/chatRooms/%s/status", topicChatConversation.id)))
                .q(String.class)
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 首页列表
     */
    public Disposable fetchHomeList(Map<String, String> map, String leagueIds, ApiCallback<MaterialResponseData> callback) {
        // Builds the request from the caller's map plus a leagueIds entry and delivers the parsed
        // MaterialResponseData unchanged. The path is given without the getBaseUrl() prefix that
        // likeProphecy uses.
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/home/list"))
                .c(map)
                .a("leagueIds", leagueIds)
                .q(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 比赛列表，亚盘类玩法的盘口值会先做转换
     */
    public Disposable fetchMatchList(Map<String, String> map, ApiCallback<MaterialMatchData> callback) {
        // Always adds sortType 1 next to the caller's map. The odds loop sits inside the success
        // Consumer, after observeOn, so it runs on the main thread before onSuccess sees the data.
        return getMaterialApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/match/list"))
                .c(map)
                .a("sortType", "1")
                .q(MaterialMatchData.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaterialMatchData>() {
                    @Override
                    public void accept(MaterialMatchData materialMatchData) throws Exception {

                        // Walks every match and every odds entry of that match, editing the beans
                        // in place, so onSuccess receives the same MaterialMatchData object with
                        // adjusted values.
                        for (int i = 0; i < materialMatchData.getList().size(); i++) {
                            for (int j = 0; j < materialMatchData.getList().get(i).getOdds().size(); j++) {
                                OddsBean oddsBean = materialMatchData.getList().get(i).getOdds().get(j);
                                // Only typeIds 1, 121, 13 and 132 are converted; all other entries
                                // keep the server values. Here getTypeId() is compared numerically
                                // with ==, whereas the detail methods below compare string ids
                                // with equals.
                                if (oddsBean.getTypeId() == 1 || oddsBean.getTypeId() == 121 || oddsBean.getTypeId() == 13 || oddsBean.getTypeId() == 132) {
                                    // ovalue and ovalue0 are replaced together, so a converted
                                    // entry never mixes a transformed value with an untransformed
                                    // one.
                                    oddsBean.setOvalue(YaPanTransformation.transform(oddsBean.getOvalue()));
                                    oddsBean.setOvalue0(YaPanTransformation.transform(oddsBean.getOvalue0()));
                                }

                            }
                        }

                        // Called once, after the whole list has been processed, so the callback
                        // never receives a partly converted list.
                        callback.onSuccess(materialMatchData);
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 场次筛选条件
     */
    public Disposable fetchMatchFilters(int sportType, ApiCallback<List<TempFilter>> callback) {
        // sportType is passed as an int. The response is read as a list of TempFilter rather than
        // a single object and is handed over without post-processing.
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/match/filter"))
                .a("sportType", sportType)
                .r(TempFilter.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 获取待发布单场分析
     */
    public Disposable fetchPublishMatchDetail(String matchId, ApiCallback<MaterialPublishMatchViewModel> callback) {
        // Shares its endpoint and matchId parameter with fetchBeforePublishDetail, but goes
        // through getApi and parses into MaterialPublishMatchViewModel; the odds conversion that
        // follows is the same in both.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/match/detail"))
                .a("matchId", matchId)
                .q(MaterialPublishMatchViewModel.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaterialPublishMatchViewModel>() {
                    @Override
                    public void accept(MaterialPublishMatchViewModel materialPublishMatchViewModel) throws Exception {


                        // The typeIds here are strings compared with equals, so getOdds() and each
                        // getTypeId() must be non-null for the loop to finish. Entries with 1,
                        // 121, 13 or 132 get both ovalue and ovalue0 converted in place.
                        for (int i = 0; i < materialPublishMatchViewModel.getOdds().size(); i++) {
                            OddInfoBean it = materialPublishMatchViewModel.getOdds().get(i);
                            if (it.getTypeId().equals("1") || it.getTypeId().equals("121") || it.getTypeId().equals("13") || it.getTypeId().equals("132")) {
                                it.setOvalue(YaPanTransformation.transform(it.getOvalue()));
                                it.setOvalue0(YaPanTransformation.transform(it.getOvalue0()));
                            }
                        }

                        // Delivers the same view-model object whose odds entries were just edited.
                        callback.onSuccess(materialPublishMatchViewModel);
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 发布预言
     */

    public Disposable publishProphecy(@NotNull MaterialPublishReqBody materialPublishReqBody, ApiCallback<String> callback) {
        // The wrapper is created even when there are no matches. In that case prophecyRequestList
        // is never set and the wrapper is posted as it is.
        MaterialPublishReqList materialPublishReqList = new MaterialPublishReqList();

        List<MaterialPublishReqMatch> materialPublishReqMatchList = materialPublishReqBody.getMatchList();
        // A null or empty match list skips the whole loop. With N matches, the wrapper carries N
        // MaterialPublishReq entries in the same order as getMatchList().
        if (materialPublishReqMatchList != null && !materialPublishReqMatchList.isEmpty()) {
            List<MaterialPublishReq> materialPublishReqList1 = new ArrayList<>();
            for (int i = 0; i < materialPublishReqMatchList.size(); i++) {
                MaterialPublishReqMatch match = materialPublishReqMatchList.get(i);

                // Each entry merges the body-wide fields (author name, level label, pay type,
                // price, reason, title) with the per-match fields, so the shared values repeat in
                // every entry. For example, a body with one price and two matches yields two
                // entries carrying that same price.
                MaterialPublishReq materialPublishReq = new MaterialPublishReq();
                materialPublishReq.setAuthorName(materialPublishReqBody.getAuthorName());
                materialPublishReq.setBothOdds(match.getBothOdds());
                materialPublishReq.setBothPredictionResult(match.getBothPredictionResult());
                materialPublishReq.setGuestTeamName(match.getGuestTeamName());
                materialPublishReq.setHandicap(match.getHandicap());
                materialPublishReq.setHostTeamName(match.getHostTeamName());
                materialPublishReq.setLabels(match.getLabels());
                materialPublishReq.setLeagueId(match.getLeagueId());
                materialPublishReq.setLeagueName(match.getLeagueName());
                materialPublishReq.setLevelLabel(materialPublishReqBody.getLevelLabel());
                materialPublishReq.setMatchId(match.getMatchId());
                materialPublishReq.setMatchStatus(match.getMatchStatus());
                materialPublishReq.setMatchTime(match.getMatchTime());
                materialPublishReq.setOdds(match.getOdds());
                materialPublishReq.setPayType(materialPublishReqBody.getPayType());
                materialPublishReq.setPlayType(match.getPlayType());
                materialPublishReq.setPredictionResult(match.getPredictionResult());
                materialPublishReq.setPrice(materialPublishReqBody.getPrice());
                materialPublishReq.setReason(materialPublishReqBody.getReason());
                materialPublishReq.setSportId(match.getSportId());
                materialPublishReq.setTitle(materialPublishReqBody.getTitle());
                // userId is taken from LoginManager.getUid() at call time, not from the body, and
                // converted with String.valueOf.
                materialPublishReq.setUserId(String.valueOf(LoginManager.getUid()));

                // The odds object comes from the match and is edited before it is attached.
                // playType must be non-null for every match because it is compared with equals on
                // the next lines.
                MaterialPublishReqMatchOdd oddsJsonBean = match.getMatchOdd();
                // For play type 1 only the draw value goes through YaPanTransformation.transform
                // before submission; draw is sent as entered for all other play types.
                if (match.getPlayType().equals("1")) {
                    oddsJsonBean.setDraw(YaPanTransformation.transform(oddsJsonBean.getDraw()));
                }

                // Reads the play type already copied into materialPublishReq, which equals
                // match.getPlayType(). Only play type 5 gets playType stamped onto the odds object
                // here.
                if (materialPublishReq.getPlayType().equals("5")) {

                    oddsJsonBean.setPlayType("5");
                }
                // The adjusted odds object becomes this entry's prophecyOddsRequest, and the entry
                // is appended in match order.
                materialPublishReq.setProphecyOddsRequest(oddsJsonBean);
                materialPublishReqList1.add(materialPublishReq);
            }

            materialPublishReqList.setProphecyRequestList(materialPublishReqList1);
        }


        // The wrapper is serialised with a fresh Gson instance and the JSON string is handed to
        // the request chain. Gson omits null fields by default, so unset values, including an
        // unset prophecyRequestList, do not appear in the JSON.
        return getMaterialApi(
                RxHttp.w(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/publish"))
                .A(new Gson().toJson(materialPublishReqList))
                .q(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 待发布预言详情页
     */
    public Disposable fetchBeforePublishDetail(String matchId, ApiCallback<BeforePublishDetailBean> callback) {
        // Same endpoint and matchId parameter as fetchPublishMatchDetail, but built through
        // getMaterialApi and parsed into BeforePublishDetailBean before the identical odds
        // conversion.
        return getMaterialApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/match/detail"))
                .a("matchId", matchId)
                .q(BeforePublishDetailBean.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BeforePublishDetailBean>() {
                    @Override
                    public void accept(BeforePublishDetailBean beforePublishDetailBean) throws Exception {


                        // Converts ovalue and ovalue0 in place for string typeIds 1, 121, 13 and
                        // 132. getOdds() and each getTypeId() must be non-null for the loop to
                        // reach onSuccess.
                        for (int i = 0; i < beforePublishDetailBean.getOdds().size(); i++) {
                            OddInfoBean it = beforePublishDetailBean.getOdds().get(i);
                            if (it.getTypeId().equals("1") || it.getTypeId().equals("121") || it.getTypeId().equals("13") || it.getTypeId().equals("132")) {
                                it.setOvalue(YaPanTransformation.transform(it.getOvalue()));
                                it.setOvalue0(YaPanTransformation.transform(it.getOvalue0()));
                            }
                        }

                        callback.onSuccess(beforePublishDetailBean);
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 发布预言的发布规则
     */
    public Disposable fetchPublishRule(ApiCallback<MaterialPublishRule> callback) {
        // Takes no parameters, and the rule object is passed through unchanged.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/rule"))
                .q(MaterialPublishRule.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 预言列表
     */
    public Disposable fetchProphecyList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        // All filter and paging values come from params. This method and the anchor, space,
        // consumption and subscription list methods below share getMaterialApi, a relative path
        // and the MaterialResponseData type, and differ only in the path.
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/match/prophecy/list")).c(params)
                .q(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 主播的预言列表
     */
    public Disposable fetchAnchorList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        // Same shape as fetchProphecyList, with only the anchor path changed; params carries the
        // whole selection.
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/match/prophecy/anchor/list")).c(params)
                .q(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 空间模块自己的预言列表
     */
    public Disposable fetchProphecySpaceList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        // Adds no keys of its own to params, so everything the server needs for this space list
        // must already be in the map.
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/space/list")).c(params)
                .q(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 空间模块的消费记录
     */
    public Disposable fetchSpaceConsumptionList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        // Parsed into the same MaterialResponseData type as the prophecy lists, with no
        // post-processing before onSuccess.
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/space/consumption/list")).c(params)
                .q(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 空间模块的订阅列表
     */
    public Disposable fetchSpaceSubscriptionList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        // Same pattern as the consumption list: params is passed through untouched and the result
        // is delivered as is.
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/space/subscription/list")).c(params)
                .q(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 空间模块的数据分析
     */
    public Disposable fetchSpaceAnalysis(String userId, String dateRange, ApiCallback<SpaceAnalysisBean> callback) {
        // userId and dateRange are passed exactly as given, with no validation or defaulting here,
        // and the SpaceAnalysisBean is delivered unchanged.
        return getMaterialApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/space/analysis"))
                .a("userId", userId)
                .a("dateRange", dateRange)
                .q(SpaceAnalysisBean.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 获取短信验证码
     */
    public Disposable getAuthCode(String phone, String areaNo, String type, ApiCallback<String> callback) {
        // Only one leading zero is removed: "0123" becomes "123", and "00123" becomes "0123". A
        // null phone throws at this test.
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        // Long.valueOf then drops any remaining leading zeros, so both examples end up as 123.
        // Long.valueOf and Integer.valueOf throw NumberFormatException for a non-numeric phone or
        // type, so the exception reaches the caller directly and neither the request nor any
        // callback happens.
        Long phone_num = Long.valueOf(phone);
        int type_int = Integer.valueOf(type);
        // phone goes in as a Long, type as an int and areaNo as the caller's string. The path is
        // relative, without getBaseUrl().
        return getApi(
                RxHttp.w("/qiutx-sms/sms/send/code"))
                .a("phone", phone_num)
                .a("type", type_int)
                .a("areaNo", areaNo)
                .q(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 特性审核详情
     */
    public Disposable fetchSpecialReview(int type, ApiCallback<String> callback) {
        // The response is read with n(String.class), not the q(String.class) used by most String
        // calls here, and onSuccess receives that String as is.
        return getApi(
                RxHttp.w("/qiutx-news/special_review/get"))
                .a("type", type)
                .n(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 特性购买审核保存
     */
    public Disposable saveSpecialReview(SpecialReviewBean specialReviewBean, ApiCallback<String> callback) {

        // The ten fields are copied by hand into a JSONObject. With org.json's put, a getter that
        // returns null removes that key, so absent fields are simply missing from the JSON.
        JSONObject object = new JSONObject();
        try {
            object.put("id", specialReviewBean.getId());
            object.put("idCard", specialReviewBean.getIdCard());
            object.put("idUrl", specialReviewBean.getIdUrl());
            object.put("imgUrl", specialReviewBean.getImgUrl());
            object.put("name", specialReviewBean.getName());
            object.put("phoneNum", specialReviewBean.getPhoneNum());
            object.put("code", specialReviewBean.getCode());
            object.put("bankCard", specialReviewBean.getBankCard());
            object.put("bankName", specialReviewBean.getBankName());
            object.put("type", specialReviewBean.getType());


        } catch (JSONException e) {

            // A JSONException is only logged. The request below still goes out, holding just the
            // keys put before the failure.
            e.printStackTrace();
        }

        // Sends object.toString(), so the body reflects exactly what the try block managed to put.
        return getApi(
                RxHttp.w("/qiutx-news/special_review/save"))
                .A(object.toString())
                .n(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));


    }

    /**
     * 特性购买审核更新
     */
    public Disposable updateSpecialReview(SpecialReviewBean specialReviewBean, ApiCallback<String> callback) {
        // Builds the same JSON as saveSpecialReview, id included, and differs only in the path. A
        // field added to one method has to be added to the other to keep the two bodies alike.
        JSONObject object = new JSONObject();
        try {
            object.put("id", specialReviewBean.getId());
            object.put("idCard", specialReviewBean.getIdCard());
            object.put("idUrl", specialReviewBean.getIdUrl());
            object.put("imgUrl", specialReviewBean.getImgUrl());
            object.put("name", specialReviewBean.getName());
            object.put("phoneNum", specialReviewBean.getPhoneNum());
            object.put("code", specialReviewBean.getCode());
            object.put("bankCard", specialReviewBean.getBankCard());
            object.put("bankName", specialReviewBean.getBankName());
            object.put("type", specialReviewBean.getType());


        } catch (JSONException e) {

            // As in saveSpecialReview, a JSONException is only printed and the partial object is
            // still sent.
            e.printStackTrace();
        }

        return getApi(
                RxHttp.w("/qiutx-news/special_review/update"))
                .A(object.toString())
                .n(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));


    }


    /**
     * 预言榜排行榜规则
     */
    public Disposable fetchLeaderboardRule(String leaderboardAuthorType, ApiCallback<MaterialRankRule> callback) {
        // leaderboardAuthorType is passed as the caller's string, and the rule object comes back
        // unmodified.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/leaderboard/rule"))
                .a("leaderboardAuthorType", leaderboardAuthorType)
                .q(MaterialRankRule.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 作者走势列表
     */
    public Disposable fetchTrendList(String userId, ApiCallback<List<MaterialTrend>> callback) {
        // Page number 1, page size 10 and an empty playType are fixed, so this always asks for the
        // first ten trend entries. The userId argument is sent under the name focusUserId.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/space/trend"))
                .a("focusUserId", userId)

                .a("pageNum", 1)
                .a("pageSize", 10)
                .a("playType", "")
                .r(MaterialTrend.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 精选榜
     */
    public Disposable fetchChosenRankingList(Map<String, String> params, ApiCallback<List<ProphecyListBean.RankingBean>> callback) {
        // The response is taken as a raw String, and the map step pulls the list field out of it,
        // so only that part of the payload reaches the callback.
        return getApi((
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/rank/chosen/page")))
                .c(params)
                .q(String.class)
                .map(new Function<String, List<ProphecyListBean.RankingBean>>() {
                    @Override
                    public List<ProphecyListBean.RankingBean> apply(@NonNull String s) {
                        // Any exception while parsing, including malformed JSON, leaves
                        // rankingBeanList null, and the failure is swallowed here rather than
                        // passed down the chain.
                        List<ProphecyListBean.RankingBean> rankingBeanList = null;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString returns an empty string when list is missing, and
                            // Gson.fromJson of an empty string yields null, so a missing list ends
                            // in the same DefaultV.list(null) path as a parse error.
                            String listStr = jsonObject.optString("list");
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic
                            // ArrayList<RankingBean> type at runtime, so Gson builds RankingBean
                            // objects instead of generic maps.
                            Type type = new TypeToken<ArrayList<ProphecyListBean.RankingBean>>() {
                            }.getType();
                            rankingBeanList = gson.fromJson(listStr, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            rankingBeanList = null;
                        }
                        // map comes before observeOn, so the parsing finishes before the hop to
                        // the main thread.
                        return DefaultV.list(rankingBeanList);
                    }
                })
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * The sportId argument is sent under the name sportType, the same name fetchMatchFilters uses.
     * The path is relative, with no getBaseUrl() prefix.
     */
    public Disposable fetchLeagueFilterGroup(int sportId, ApiCallback<MaterialFilterGroup> callback) {
        return getMaterialApi(
                RxHttp.u("/qiutx-news/app/prophecy/2c1/leagueList"))
                .a("sportType", sportId)
                .q(MaterialFilterGroup.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 作者的其他预言列表
     */
    public Disposable fetchAuthorOtherProphecyList(String focusUserId, String prophecyId, Map<String, String> params, ApiCallback<MaterialAuthorSchemeList> callback) {
        // focusUserId and prophecyId come from the arguments and are set before params is applied;
        // the result is delivered as a MaterialAuthorSchemeList without post-processing.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/author/other/prophecy/list"))
                .a("focusUserId", focusUserId)
                .a("prophecyId", prophecyId)
                .c(params)
                .q(MaterialAuthorSchemeList.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 购买预言记录查询
     */
    public Disposable fetchBuyList(String prophecyId, Map<String, String> params, ApiCallback<MaterialBuyList> callback) {
        // prophecyId identifies the prophecy and params carries the remaining values; the
        // MaterialBuyList is delivered unchanged.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/buyList"))
                .a("prophecyId", prophecyId)
                .c(params)
                .q(MaterialBuyList.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 空间订阅单数量
     */
    public Disposable fetchSubscriptionCount(ApiCallback<String> callback) {
        // The count is delivered as the raw String; no numeric conversion happens here.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/subscription/count"))
                .q(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 提交购买预言
     */
    public Disposable buyProphecy(String prophecyId, ApiCallback<MaterialDetail> callback) {
        // The reply is parsed into the same MaterialDetail type that fetchMaterialDetail returns,
        // but without the draw conversion that method applies.
        return getMaterialApi(
                RxHttp.v(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/buy"))
                .a("prophecyId", prophecyId)
                .q(MaterialDetail.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 预言详情
     */
    public Disposable fetchMaterialDetail(String prophecyId, ApiCallback<MaterialDetail> callback) {
        // The prophecy id is sent under the name id. Post-processing runs in the Consumer after
        // observeOn, so it happens on the main thread before onSuccess.
        return getMaterialApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/2c1/info"))
                .a("id", prophecyId)
                .q(MaterialDetail.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaterialDetail>() {
                    @Override
                    public void accept(MaterialDetail materialDetail) throws Exception {

                        // Every level is null-checked. A null match list skips the loop, and null
                        // matches or null matchOdds are skipped one by one, so a partial payload
                        // still reaches onSuccess.
                        if (null != materialDetail.getMatchList()) {
                            for (int i = 0; i < materialDetail.getMatchList().size(); i++) {

                                if (materialDetail.getMatchList().get(i) == null) continue;
                                MaterialDetailOdd oddsBean = materialDetail.getMatchList().get(i).getMatchOdds();
                                if (oddsBean == null) continue;
                                // Unlike the list methods, the choice is made on the odds'
                                // playType, and only draw is converted. The values 1, 121, 13 and
                                // 132 qualify, and getPlayType() must be non-null for each odds
                                // object that is reached.
                                if (oddsBean.getPlayType().equals("1") || oddsBean.getPlayType().equals("121") || oddsBean.getPlayType().equals("13") || oddsBean.getPlayType().equals("132")) {
                                    oddsBean.setDraw(YaPanTransformation.transform(oddsBean.getDraw()));
                                }

                            }

                        }


                        callback.onSuccess(materialDetail);
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 热门查询搜索
     */
    public Disposable fetchHotRankSearch(ApiCallback<List<MaterialSpecialSearch>> callback) {
        // Takes no parameters, and the body is read as a list of MaterialSpecialSearch.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/rank/hot"))
                .r(MaterialSpecialSearch.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 按昵称搜索作者
     */
    public Disposable searchFocusList(String nickName, ApiCallback<List<FocusListBean.FocusBean>> callback) {
        // nickName is sent under the lowercase name nickname exactly as typed, with no trimming or
        // empty check here.
        return getApi(
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/rank/search"))
                .a("nickname", nickName)
                .r(FocusListBean.FocusBean.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 获取预言评论列表
     */
    public Disposable fetchBulletList(Map<String, String> params, ApiCallback<List<MatchItemWholeBean>> callback) {
        // All selection values come from params, and the result is a list of MatchItemWholeBean
        // handed over unchanged.
        return getApi((
                RxHttp.u(getBaseUrl() + "/qiutx-news/app/prophecy/bullet/list")))
                .c(params)
                .r(MatchItemWholeBean.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * 发表内部意见评论
     */
    public Disposable postInspectionComment(String text, String code, LifecycleCallback<String> callback) {
        // text, code and the current nickname form the JSON. When no user info is available,
        // nickname is an empty string rather than a missing key.
        JSONObject object = new JSONObject();
        try {
            object.put("text", text);
            object.put("code", code);
            // getUserInfo() is called twice, once for the null check and once for the name, so
            // both calls must return the same user for the check to hold.
            object.put("nickname", LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "");

        } catch (JSONException e) {

            // A JSONException is only printed, and the request still goes out with whatever was
            // already put.
            e.printStackTrace();
        }


        // Takes a LifecycleCallback rather than an ApiCallback and ties the chain to
        // callback.getOwner() through RxLife. Unlike most methods, no subscribeOn or observeOn is
        // applied here.
        return getMaterialApi(
                RxHttp.w(getBaseUrl() + "/qiutx-news/app/prophecy/inspection/comment"))
                .A(object.toString())
                .t()
                .as(RxLife.d(callback.getOwner()))
                .b(data -> callback.onSuccess(data),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }
}
