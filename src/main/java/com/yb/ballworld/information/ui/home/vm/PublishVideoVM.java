/*
 * Runs the video publish screen: picking a video, copying it to a local file, uploading it, and
 * then posting the body through an inner PublishArticleVM. publishVideo validates and uploads; on
 * success it stores videoUrl and emits videoUploadData, after which the screen calls submitVideo
 * with a cover URL. setOwner must come first, because the upload callback is bound to owner and
 * setOwner relays the inner publisher's result into publishResult and publishError. Drafts are
 * kept under their own key, apart from article drafts.
 */
package com.yb.ballworld.information.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bfw.util.ToastUtils;
import com.google.gson.Gson;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.FileDataBean;
import com.yb.ballworld.information.ui.home.bean.FileVideoUriPathBean;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.yb.ballworld.information.ui.home.bean.InfoPublishCategoryBean;
import com.yb.ballworld.information.ui.home.bean.InfoUploadVideoFileBean;
import com.yb.ballworld.information.ui.home.bean.PublishArticleOrVideoReqBody;
import com.yb.ballworld.information.ui.home.bean.PublishVideoDataBean;
import com.yb.ballworld.information.ui.home.bean.VideoUploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布视频：选视频、上传视频、选分类后提交、草稿。
 */
public class PublishVideoVM extends BaseViewModel {

    /** 视频选择的请求码 */
    public static final int REQUEST_CODE_VIDEO = 5091;
    private static final String DRAFT_KEY = "publish_video_draft";

    private final LiveHttpApi uploadApi = new LiveHttpApi();
    /**
     * Created here rather than by a ViewModel provider, so its scope is ended by hand in
     * onCleared; it supplies submit, the publish result and the published flag.
     */
    private final PublishArticleVM publisher;
    /**
     * Null until setOwner; the upload callback in publishVideo is bound to it.
     */
    private LifecycleOwner owner;
    private String categoryId;
    /** 上传后的视频地址 */
    private String videoUrl;

    public final MutableLiveData<Boolean> uploadingState = new MutableLiveData<>();
    private final MutableLiveData<VideoUploadBean> videoUploadData = new MutableLiveData<>();
    private final MutableLiveData<InfoUploadVideoFileBean> uploadFileResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<FileVideoUriPathBean> selectedVideo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> publishResult = new MutableLiveData<>();
    /** The server's message of a refused publish */
    private String publishError;

    public PublishVideoVM(@NonNull Application application) {
        super(application);
        publisher = new PublishArticleVM(application);
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
        // Each call adds another observer. The error message is stored before publishResult
        // changes, so an observer can read getPublishError straight away.
        publisher.getPublishResult().observe(owner, result -> {
            publishError = result.getErrorMsg();
            publishResult.setValue(result.isSuccess());
        });
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isPublished() {
        return publisher.isPublished();
    }

    /**
     * Both the path and the uri must be non-empty; a draft keeps both.
     */
    public boolean hasVideo(String videoPath, String videoUri) {
        return !TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoUri);
    }

    public void openVideoPicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        // handleVideoResult checks only the result code, so the caller must match
        // REQUEST_CODE_VIDEO before passing the result on.
        activity.startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }

    /**
     * The picked video is copied to a local file when it is not one already.
     */
    public void handleVideoResult(int resultCode, Intent data) {
        // A cancelled pick or a result without a uri is ignored silently.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // fromCallable runs the copy on an io thread; a file uri is used as it is, and other
        // content is copied whole into the cache directory.
        Observable.fromCallable(() -> PublishArticleVM.toLocalPath(getApplication(), uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> selectedVideo.setValue(new FileVideoUriPathBean(uri.toString(), path)),
                        e -> ToastUtils.showToast(getApplication().getString(R.string.info_upload_video_fail)));
    }

    /**
     * Checks the title, content and video, then uploads the video; its upload result (state 0 with
     * the URL, or 1 with the message) and the data to submit follow.
     */
    public void publishVideo(String sportType, EditText titleView, EditText contentView, Activity activity, String title,
                             String content, String videoPath, String videoUri, ArrayList<IndexLableLetterBean> tags,
                             Map<String, String> extras) {
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(activity.getString(R.string.info_input_title));
            titleView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(activity.getString(R.string.info_input_content_not_null));
            contentView.requestFocus();
            return;
        }
        if (!hasVideo(videoPath, videoUri)) {
            ToastUtils.showToast(activity.getString(R.string.info_please_select_video));
            return;
        }
        // A category from setCategoryId wins; extras fill it only while it is still null, and the
        // value then stays for later calls.
        if (categoryId == null && extras != null) {
            categoryId = extras.get("categoryId");
        }
        File videoFile = new File(videoPath);
        // Lowered only on failure; success is signalled through uploadFileResult and
        // videoUploadData instead.
        uploadingState.setValue(true);
        uploadApi.uploadFile(videoFile, "video", 0, new LifecycleCallback<FileDataBean>(owner) {
            @Override
            public void onSuccess(FileDataBean data) {
                videoUrl = data.getImgUrl();
                uploadFileResult.setValue(new InfoUploadVideoFileBean(0, videoUrl));
                // The cover file is null here; the cover goes to the server separately, as
                // coverUrl in submitVideo.
                videoUploadData.setValue(new VideoUploadBean(title, content, null, videoFile, sportType, tags));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                uploadingState.setValue(false);
                uploadFileResult.setValue(new InfoUploadVideoFileBean(1, errMsg));
            }
        });
    }

    /**
     * 提交已上传的视频
     */
    public void submitVideo(String title, String content, File videoFaceFile, File videoFile, String sportType,
                            ArrayList<IndexLableLetterBean> tags, String coverUrl) {
        // Posts media type 2 with the stored videoUrl as the play URL, which is null until an
        // upload has succeeded.
        PublishArticleOrVideoReqBody body = new PublishArticleOrVideoReqBody();
        body.setTitle(title);
        body.setContent(content);
        body.setLabels(tags);
        body.setSportType(sportType);
        body.setMediaType("2");
        body.setCategoryId(categoryId);
        body.setPlayUrl(videoUrl);
        body.setCoverPicture(coverUrl);
        // The outcome arrives through publishResult once setOwner has linked the inner publisher's
        // result.
        loadingState.setValue(true);
        publisher.submit(body);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends the inner publisher's scope, since no ViewModel store clears it.
        publisher.onScopeEnd();
    }

    public void saveDraft(String title, String content, String videoPath, String videoUri,
                          ArrayList<IndexLableLetterBean> tags, InfoPublishCategoryBean category) {
        // Unlike the article draft, a fresh bean is built each time, so only these fields and the
        // category are kept.
        PublishVideoDataBean bean = new PublishVideoDataBean();
        bean.setTitle(title);
        bean.setContent(content);
        bean.setPath(videoPath);
        bean.setUriStr(videoUri);
        bean.setTagList(tags);
        bean.setCategoryBean(category);
        SpUtil.putString(DRAFT_KEY, new Gson().toJson(bean));
    }

    public PublishVideoDataBean getDraft() {
        String json = SpUtil.getString(DRAFT_KEY, "");
        // An empty string, from clearDraft or from never saving, gives null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PublishVideoDataBean.class);
    }

    public void clearDraft() {
        SpUtil.putString(DRAFT_KEY, "");
    }

    public MutableLiveData<Boolean> getPublishResult() {
        return publishResult;
    }

    public String getPublishError() {
        return publishError;
    }

    public MutableLiveData<VideoUploadBean> getVideoUploadData() {
        return videoUploadData;
    }

    public MutableLiveData<InfoUploadVideoFileBean> getUploadFileResult() {
        return uploadFileResult;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<FileVideoUriPathBean> getSelectedVideo() {
        return selectedVideo;
    }
}
