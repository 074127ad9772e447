/*
 * Drives the auth form screen. It loads the existing review data, requests a phone verification
 * code, and uploads picture files before saving or submitting the form, reporting each outcome
 * through the three LiveDataWrap fields the UI observes. If no main image URL is set,
 * submitWithPictures uploads the first file to become that URL and then hands any remaining files
 * to uploadPictures, which joins their URLs into the other-images field. Once the success count
 * reaches the number of files, saveReview runs when the operate type is "save" and submitReview
 * runs otherwise. The uploadCount and uploadedUrls fields are shared across these upload
 * callbacks.
 */
package com.yb.ballworld.information.ui.auth;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.auth.data.PhoneCodeGetEvent;
import com.yb.ballworld.information.ui.auth.data.SpecialAuthSubmitBean;
import com.yb.ballworld.information.ui.auth.data.SpecialReviewBean;
import com.yb.ballworld.information.ui.home.bean.FileDataBean;
import com.yb.ballworld.information.ui.profile.http.ProfileHttp;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InfoSpecialVM extends BaseViewModel {

    /**
     * A single ProfileHttp instance issues every request made by this ViewModel.
     */
    ProfileHttp profileHttp = new ProfileHttp();
    /**
     * Carries an event built with 0 after a code was sent, or one built with -1 plus the server
     * code and message on failure.
     */
    public LiveDataWrap<PhoneCodeGetEvent> phoneCodeEvent = new LiveDataWrap<>();
    /**
     * Receives the parsed review bean from loadReview, or an error code and message.
     */
    public LiveDataWrap<SpecialReviewBean> reviewData = new LiveDataWrap<>();
    /**
     * Serves as the result channel for picture upload failures and for save or submit outcomes, so
     * the UI observes one stream for the whole submission.
     */
    public LiveDataWrap<SpecialAuthSubmitBean> authSubmitData = new LiveDataWrap<>();
    //上传图片计数
    private int uploadCount = 0;
    /** The URL each picture file was uploaded to, once its upload answered. */
    public final Map<File, String> uploadedUrls = new HashMap<>();


    public InfoSpecialVM(@NonNull Application application) {
        super(application);
    }



    /**
     * Parses the raw JSON reply itself. Code 200 maps the "data" field into SpecialReviewBean with
     * Gson, and any other code forwards the server's code and msg. An empty body or any exception
     * becomes error -1 with the server-exception text.
     */
    public void loadReview() {
        onScopeStart(profileHttp.getSpecialAuthInfo(new ScopeCallback<String>(this) {

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(result)) {
                        jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (200 == code) {
                            String data = jsonObject.optString("data");
                            if (data != null) {
                                Gson gson = new Gson();
                                SpecialReviewBean reviewBean = gson.fromJson(data, SpecialReviewBean.class);
                                reviewData.setData(reviewBean);
                            } else {
                                reviewData.setData(null);
                            }
                        } else {
                            reviewData.setError(jsonObject.optInt("code"), jsonObject.optString("msg"));
                        }
                    } else {
                        reviewData.setError(-1, AppUtils.getString(R.string.info_server_exception));
                    }
                } catch (Exception e) {
                    reviewData.setError(-1, AppUtils.getString(R.string.info_server_exception));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                // Transport failures keep the given code and fall back to a local message only
                // when errorMessage is empty.
                reviewData.setError(code, TextUtils.isEmpty(errorMessage)?AppUtils.getString(R.string.info_find_data): errorMessage);
            }
        }));
    }

    /**
     * 发送验证码
     */
    public void sendPhoneCode(String phone, String areaCode) {
        // Observers can tell success from failure by the first value of the event: success
        // publishes an event built with 0, and failure publishes one built with -1 plus the code
        // and message.
        onScopeStart(profileHttp.requestPhoneCode(phone, areaCode, "4", new ScopeCallback<String>(this) {

            @Override
            public void onSuccess(String result) {
                PhoneCodeGetEvent phoneCodeGetEvent = new PhoneCodeGetEvent(0);
                phoneCodeEvent.setData(phoneCodeGetEvent);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                PhoneCodeGetEvent phoneCodeGetEvent = new PhoneCodeGetEvent(-1);
                phoneCodeGetEvent.setCode(code);
                phoneCodeGetEvent.setMessage(errorMessage);
                phoneCodeEvent.setData(phoneCodeGetEvent);
            }
        }));
    }

    /**
     * When the bean already holds a main image URL, every file is treated as an extra picture.
     * Otherwise the first file is uploaded to become that URL, and a null or empty list is
     * rejected with error -1. For example, with no URL and files [a, b, c], a is uploaded first,
     * and its success passes [b, c] to uploadPictures.
     */
    public void submitWithPictures(final List<File> images, SpecialReviewBean specialBean) {
        String imgUrl = specialBean.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            // With a URL present and no files, nothing is uploaded and the form goes straight to
            // save or submit.
            if (images.isEmpty()) {
                if ("save".equals(specialBean.getOperateType())) {
                    saveReview(specialBean);
                } else {
                    submitReview(specialBean);
                }
            } else {
                uploadPictures(images, "image", specialBean);
            }
        } else {
            if (images == null || images.size() == 0) {
                authSubmitData.setError(-1, AppUtils.getString(R.string.info_not_find_picture));
                return;
            }
            File imgFile = images.get(0);
            // Removing the head from the caller's list leaves exactly the files that
            // uploadPictures handles after this upload answers.
            images.remove(0);

            onScopeStart(profileHttp.uploadFile(imgFile, "image", new ApiCallback<FileDataBean>() {
                @Override
                public void onSuccess(FileDataBean data) {
                    // A null body or an empty URL ends the chain with an upload-failure error, so
                    // neither save nor submit runs.
                    if (data != null) {
                        String remoteUrl = data.getImgUrl();
                        if (!TextUtils.isEmpty(remoteUrl)) {
                            specialBean.setImgUrl(remoteUrl);
                            uploadedUrls.put(imgFile, remoteUrl);
                            if (images.isEmpty()) {
                                if ("save".equals(specialBean.getOperateType())) {
                                    saveReview(specialBean);
                                } else {
                                    submitReview(specialBean);
                                }
                            } else {
                                uploadPictures(images, "image", specialBean);
                            }
                        } else {
                            authSubmitData.setError(-1, AppUtils.getString(R.string.info_picture_upload_fail));
                        }
                    } else {
                        authSubmitData.setError(-1, AppUtils.getString(R.string.info_picture_upload_fail));
                    }
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                    authSubmitData.setError(code, TextUtils.isEmpty(errorMessage)?AppUtils.getString(R.string.info_picture_upload_server_request_fail): errorMessage);
                }
            }));
        }
    }

    /**
     * Starts one upload per file without waiting for the previous one, and collects the results in
     * a builder shared by all the callbacks. URLs are appended in the order the responses arrive,
     * not in list order. The count is compared with the list size captured before the loop; for
     * three files, the first two successes each append a URL and a comma, and the third appends
     * its URL and triggers save or submit.
     */
    private void uploadPictures(final List<File> images, String type, final SpecialReviewBean specialBean) {
        final int total = images.size();
        // Reset so that a count left from an earlier call does not carry into this batch.
        uploadCount = 0;
        StringBuilder builder = new StringBuilder();
        // Existing other-image URLs are kept and the new ones are appended after them; for
        // example, "u1" plus two new uploads yields "u1,u2,u3".
        if (!TextUtils.isEmpty(specialBean.getOtherImgUrls())) {
            builder.append(specialBean.getOtherImgUrls());
            // 已有地址与新上传地址之间用逗号分隔
            builder.append(",");
        }
        for (File imageData : images) {
            onScopeStart(profileHttp.uploadFile(imageData, type, new ApiCallback<FileDataBean>() {
                @Override
                public void onSuccess(FileDataBean data) {
                    if (data != null) {
                        String remoteUrl = data.getImgUrl();
                        if (!TextUtils.isEmpty(remoteUrl)) {
                            uploadCount++;
                            builder.append(remoteUrl);
                            uploadedUrls.put(imageData, remoteUrl);
                            // Reaching total means every file in this batch succeeded, and only
                            // then is the joined string written to the bean and the counter zeroed
                            // for a later batch.
                            if (uploadCount >= total) {
                                specialBean.setOtherImgUrls(builder.toString());
                                if ("save".equals(specialBean.getOperateType())) {
                                    saveReview(specialBean);
                                } else {
                                    submitReview(specialBean);
                                }
                                uploadCount = 0;
                            } else {
                                // A comma follows every URL except the last one to succeed, so the
                                // finished string has no trailing separator.
                                builder.append(",");
                            }
                        } else {
                            // A failed upload publishes an error and zeroes the shared counter.
                            authSubmitData.setError(-1, AppUtils.getString(R.string.info_picture_upload_fail));
                            uploadCount = 0;
                        }
                    } else {
                        authSubmitData.setError(-1, AppUtils.getString(R.string.info_picture_upload_fail));
                        uploadCount = 0;
                    }
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                    // Unlike the single-file path, this callback reports -1 instead of passing on
                    // the server's code.
                    authSubmitData.setError(-1, TextUtils.isEmpty(errorMessage)?AppUtils.getString(R.string.info_picture_upload_server_request_fail):errorMessage);
                    uploadCount = 0;
                }
            }));
        }
    }

    /**
     * Sends the finished bean to submitSpecialAuth and reads code and msg from the JSON reply.
     * Code 200 publishes a success bean built with 0 and the success text. A parse exception
     * reports the parse-exception text rather than the server-exception text that loadReview uses.
     */
    private void submitReview(SpecialReviewBean reviewBean) {
        onScopeStart(profileHttp.submitSpecialAuth(reviewBean, new ScopeCallback<String>(this) {

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(result)) {
                        jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (200 == code) {
                            authSubmitData.setData(new SpecialAuthSubmitBean(0, AppUtils.getString(R.string.info_submit_data_success)));
                        } else {
                            authSubmitData.setError(jsonObject.optInt("code"), jsonObject.optString("msg"));
                        }
                    } else {
                        authSubmitData.setError(-1, AppUtils.getString(R.string.info_server_exception));
                    }
                } catch (Exception e) {
                    authSubmitData.setError(-1, AppUtils.getString(R.string.info_parse_data_exception));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                authSubmitData.setError(code, TextUtils.isEmpty(errorMessage)?AppUtils.getString(R.string.info_server_exception): errorMessage);
            }
        }));
    }

    /**
     * Handles the reply the same way as submitReview but calls saveSpecialAuth. The success bean
     * published to authSubmitData is identical in both methods.
     */
    private void saveReview(SpecialReviewBean reviewBean) {
        onScopeStart(profileHttp.saveSpecialAuth(reviewBean, new ScopeCallback<String>(this) {

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(result)) {
                        jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (200 == code) {
                            authSubmitData.setData(new SpecialAuthSubmitBean(0, AppUtils.getString(R.string.info_submit_data_success)));
                        } else {
                            authSubmitData.setError(jsonObject.optInt("code"), jsonObject.optString("msg"));
                        }
                    } else {
                        authSubmitData.setError(-1, AppUtils.getString(R.string.info_server_exception));
                    }
                } catch (Exception e) {
                    authSubmitData.setError(-1, AppUtils.getString(R.string.info_parse_data_exception));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                authSubmitData.setError(code, TextUtils.isEmpty(errorMessage)?AppUtils.getString(R.string.info_server_exception): errorMessage);
            }
        }));
    }
}
