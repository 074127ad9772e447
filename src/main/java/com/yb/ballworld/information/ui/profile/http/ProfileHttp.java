/*
 * Sends the profile and special-review requests. Each method builds an RxHttp request on the base
 * URL or the upload URL, runs it on a background scheduler and reports to the ApiCallback on the
 * Android main thread, with failures passed on as an error code and message. Save and update share
 * postReview, which copies eleven SpecialReviewBean fields into one JSON body, so those two
 * requests differ only in their path. Every method returns the Disposable, so the caller can
 * cancel a request that is still running.
 */
package com.yb.ballworld.information.ui.profile.http;

import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.information.ui.auth.data.SpecialReviewBean;
import com.yb.ballworld.information.ui.home.bean.FileDataBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import capture.utils.SchedulersUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * 个人资料 / 特性认证接口。认证详情、保存与提交返回整个响应体，由调用方解析。
 */
public class ProfileHttp extends BaseHttpApi {

    /**
     * 特性认证详情
     */
    public Disposable getSpecialAuthInfo(ApiCallback<String> callback) {
        // The response string goes to onSuccess unchanged. The cast makes the error lambda an
        // OnError, whose getErrorCode and getErrorMsg supply the two arguments of onFailed.
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-news/special_review/get"))
                .n(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 发送验证码
     */
    public Disposable requestPhoneCode(String phone, String areaNo, String type, ApiCallback<String> callback) {
        // The phone number and its area number are passed as separate arguments, and type is
        // forwarded exactly as the caller gives it.
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-sms/sms/send/code"))
                .a("phone", phone)
                .a("type", type)
                .a("areaNo", areaNo)
                .q(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 上传图片
     */
    public Disposable uploadFile(File file, String type, ApiCallback<FileDataBean> callback) {
        // The _tt value is the millisecond clock at call time, so no two uploads share a URL. The
        // uid is read from LoginManager when the call is made, not supplied by the caller.
        return getUploadApi(RxHttp.v(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .f("file", file)
                .a("uid", LoginManager.getUid())
                .a("type", type)
                .q(FileDataBean.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 特性认证保存
     */
    public Disposable saveSpecialAuth(SpecialReviewBean bean, ApiCallback<String> callback) {
        // Sends the same body as submitSpecialAuth; only the path differs.
        return postReview("/qiutx-news/special_review/save", bean, callback);
    }

    /**
     * 特性认证提交（更新审核资料）
     */
    public Disposable submitSpecialAuth(SpecialReviewBean bean, ApiCallback<String> callback) {
        // Sends the same body as saveSpecialAuth, posted to the update path.
        return postReview("/qiutx-news/special_review/update", bean, callback);
    }

    /**
     * Builds the JSON body by hand, so the server receives exactly these eleven keys. In org.json,
     * put with a null value removes the key, so a null getter result leaves that key out instead
     * of sending a JSON null.
     */
    private Disposable postReview(String path, SpecialReviewBean bean, ApiCallback<String> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", bean.getId());
            object.put("idCard", bean.getIdCard());
            object.put("idUrl", bean.getIdUrl());
            object.put("imgUrl", bean.getImgUrl());
            object.put("otherImgUrls", bean.getOtherImgUrls());
            object.put("name", bean.getName());
            object.put("phoneNum", bean.getPhoneNum());
            object.put("code", bean.getCode());
            object.put("bankCard", bean.getBankCard());
            object.put("bankName", bean.getBankName());
            object.put("type", bean.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is produced before the request is built, so later changes to the bean do
        // not alter a request already sent.
        return getApi(RxHttp.w(getBaseUrl() + path))
                .A(object.toString())
                .n(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
