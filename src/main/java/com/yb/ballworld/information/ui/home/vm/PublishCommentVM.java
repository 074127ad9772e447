/*
 * Publishes a news comment, optionally after content inspection and media upload. checkContent is
 * a separate step the screen runs before posting. Uploads chain through upload, with each success
 * calling the next step; the last step merges the uploaded URLs into the JSON of requestBean and
 * posts it. requestBean must therefore be set before an upload chain starts, because the chain
 * reads it only at the end. Subclasses replace only the send step and the result holder.
 */
package com.yb.ballworld.information.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.data.bean.InspectionType;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.information.ui.home.bean.FileDataBean;
import com.yb.ballworld.information.ui.home.bean.PublishCommentReqBean;
import com.yb.ballworld.information.ui.home.bean.PublishCommentResBean;
import com.yb.ballworld.information.utils.CheckInspectionManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 发表资讯评论：内容审核、上传图片或视频、提交评论。
 * 失败码：0 带后台消息，1 返回数据为空。
 */
public class PublishCommentVM extends BaseViewModel {

    public static final String PUBLISH_COMMENT = "/qiutx-news/app/news/comment/publish";

    /**
     * Protected so a subclass can post to another endpoint with the same client.
     */
    protected final BaseHttpApi api = new BaseHttpApi();
    private final LiveHttpApi uploadApi = new LiveHttpApi();
    /**
     * Read only when an upload chain finishes, so setting it again mid-upload changes what gets
     * published.
     */
    private PublishCommentReqBean requestBean;

    public final LiveDataWrap<PublishCommentResBean> commentResult = new LiveDataWrap<>();
    /**
     * Filled only by a subclass that overrides send; this class writes only commentResult.
     */
    public final LiveDataWrap<CommunityPost> postResult = new LiveDataWrap<>();

    public PublishCommentVM(@NonNull Application application) {
        super(application);
    }

    public void setRequestBean(PublishCommentReqBean requestBean) {
        this.requestBean = requestBean;
    }

    /**
     * mode 1 is a news comment, any other a community post.
     */
    public void checkContent(int mode, String content, LifecycleOwner owner, CheckInspectionManager.InsCallBack callBack) {
        CheckInspectionManager.getInstance().check(mode, content,
                mode == 1 ? InspectionType.NEWS_COMMENT : InspectionType.COMMUNITY_POST, owner, callBack);
    }

    /**
     * Uploads the cover, then the video, then publishes with both URLs.
     */
    public void uploadVideo(File cover, File video, String type) {
        // Nested, so the video upload starts only after the cover has succeeded; if the cover
        // fails, nothing further is uploaded or posted.
        upload(cover, type, coverData -> upload(video, type, videoData -> {
            Map<String, String> urls = new HashMap<>();
            urls.put("videoCoverUrl", coverData.getImgUrl());
            urls.put("videoUrl", videoData.getImgUrl());
            publishComment(requestBean, urls);
        }));
    }

    /**
     * Uploads up to three images, then publishes them as imgUrl1 to imgUrl3.
     */
    public void uploadImages(List<File> files, String type) {
        uploadImage(files, 0, type, new HashMap<>());
    }

    private void uploadImage(List<File> files, int index, String type, Map<String, String> urls) {
        // Stops after three files, so a fourth and later file are ignored; an empty list posts at
        // once with no image fields. Two files, for example, give imgUrl1 and imgUrl2.
        if (index >= files.size() || index >= 3) {
            publishComment(requestBean, urls);
            return;
        }
        upload(files.get(index), type, data -> {
            urls.put("imgUrl" + (index + 1), data.getImgUrl());
            uploadImage(files, index + 1, type, urls);
        });
    }

    private void upload(File file, String type, Uploaded next) {
        uploadApi.uploadFile(file, type, 0, new ScopeCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                next.onUploaded(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Any upload failure ends the chain and is reported on commentResult with code 0
                // and the upload message, in subclasses as well, since this method is private.
                commentResult.setError(0, errMsg);
            }
        });
    }

    private interface Uploaded {
        void onUploaded(FileDataBean data);
    }

    /**
     * @param extra fields added to the body (uploaded file URLs), or null
     */
    public void publishComment(PublishCommentReqBean bean, Map<String, String> extra) {
        // The bean is turned into a JSON tree so that extra keys can sit beside its fields; an
        // extra key with the same name as a bean field replaces that field.
        JsonObject body = new Gson().toJsonTree(bean).getAsJsonObject();
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                body.addProperty(entry.getKey(), entry.getValue());
            }
        }
        send(body.toString());
    }

    protected void send(String json) {
        api.getInfoApi(RxHttp.w(api.getBaseUrl() + PUBLISH_COMMENT))
                .A(json)
                .q(PublishCommentResBean.class)
                .as(RxLife.e(this))
                .b(data -> commentResult.setData(data),
                        (OnError) error -> commentResult.setError(error.getErrorCode() == 0 ? 1 : 0, error.getErrorMsg()));
    }
}
