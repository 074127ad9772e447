/*
 * Drives the article publish screen: it copies picked images into local files for the rich editor,
 * uploads local images one at a time, posts the article, and keeps one draft in shared
 * preferences. publish validates, then either posts at once or hands the local images to
 * pendingUploadFiles. The screen is then expected to call uploadFiles and, once uploadFileResult
 * succeeds, publishArticle with the URL maps. loading and submitting go up before network work and
 * come down on failure. published becomes true only after the server accepts a post, and
 * PublishVideoVM reuses submit and publishResult from an instance of this class.
 */
package com.yb.ballworld.information.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.bfw.util.ToastUtils;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.FileDataBean;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.yb.ballworld.information.ui.home.bean.InsertImageBean;
import com.yb.ballworld.information.ui.home.bean.PublishArticleOrVideoReqBody;
import com.yb.ballworld.information.ui.home.bean.PublishArticleUploadFilePostBean;
import com.yb.ballworld.information.ui.home.bean.PublishVideoDataBean;
import com.yb.ballworld.information.ui.home.utils.EditDataUtil;
import com.yb.ballworld.information.ui.home.widget.bfrich.RichTextEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * 发布文章：插入图片、上传图片、发布、草稿。
 */
public class PublishArticleVM extends BaseViewModel {

    /** 发布文章与视频 */
    public static final String PUBLISH = "/qiutx-news/app/news/publish";
    /**
     * There is a single article draft: saving overwrites it, and clearDraft writes an empty
     * string, which getPublishVideoData reads as no draft.
     */
    private static final String DRAFT_KEY = "publish_article_draft";

    private final BaseHttpApi api = new BaseHttpApi();
    private final LiveHttpApi uploadApi = new LiveHttpApi();
    private RichTextEditor editor;
    /**
     * Set by the screen; when it is null, publishArticle falls back to the "categoryId" entry of
     * extras.
     */
    private String categoryId;
    private String sportType;
    /**
     * Set to true only in submit's success branch and never reset by this class.
     */
    private boolean published;

    private final MutableLiveData<InsertImageBean> insertImageData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Public, unlike loading; both go true before an upload or a submit, and on the success path
     * submitting is left true.
     */
    public final MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    /**
     * Holds the local image files found by publish; observing it is how the screen learns that
     * uploads must happen before posting.
     */
    private final MutableLiveData<List<File>> pendingUploadFiles = new MutableLiveData<>();
    private final LiveDataWrap<PublishArticleUploadFilePostBean> uploadFileResult = new LiveDataWrap<>();
    private final LiveDataWrap<Boolean> publishResult = new LiveDataWrap<>();

    public PublishArticleVM(@NonNull Application application) {
        super(application);
    }

    public void setEditor(RichTextEditor editor) {
        this.editor = editor;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isPublished() {
        return published;
    }

    /**
     * Checks the title and content, then asks for a category when there are local images to
     * upload first, or publishes straight away.
     */
    public void publish(String sportType, EditText titleView, RichTextEditor editor, Activity activity, String title,
                        String content, ArrayList<IndexLableLetterBean> labels, Map<String, String> extras) {
        // Stored before validation so that a later publishArticle on the upload path, which takes
        // no sport type, still sends this one.
        this.sportType = sportType;
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(activity.getString(R.string.info_input_title));
            titleView.requestFocus();
            return;
        }
        // The title is checked first, so at most one toast appears; what counts as empty content
        // is decided by EditDataUtil.hasContent.
        if (!EditDataUtil.hasContent(content)) {
            ToastUtils.showToast(activity.getString(R.string.info_input_content_not_null));
            return;
        }
        // Every local image path in the editor becomes a File; for example, two inserted gallery
        // pictures give a list of two, and nothing is posted yet.
        List<File> files = new ArrayList<>();
        for (String path : EditDataUtil.getLocalImages(editor)) {
            files.add(new File(path));
        }
        if (!files.isEmpty()) {
            pendingUploadFiles.setValue(files);
        } else {
            // With no local images, the post goes out directly with no image maps, so the body
            // carries no image or preview.
            publishArticle(title, content, labels, extras, null, null);
        }
    }

    /**
     * 预览：按发布的格式显示正文
     */
    public void preview(Activity activity, String content) {
        // Html.fromHtml turns the HTML content into styled text shown in a plain dialog; nothing
        // is sent.
        new AlertDialog.Builder(activity).setMessage(Html.fromHtml(content)).show();
    }

    /**
     * 插入图片：把选中的图片复制为本地文件，依次通知 4（订阅）、1（准备）、2（每张）、3（完成），出错为 5。
     */
    public void insertImages(Intent data) {
        // A multi-select pick returns ClipData and a single pick only getData; with neither, uris
        // stays empty and the stream just completes with code 3.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = getApplication();
        // Copies run on an io thread one uri after another, in picking order, and results are
        // delivered on the main thread, where setValue must be called.
        Observable.fromIterable(uris)
                .map(uri -> toLocalPath(context, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // Code 4 hands over the Disposable so the screen can stop the copying, and it
                    // always comes before code 1.
                    insertImageData.setValue(new InsertImageBean(4, d));
                    insertImageData.setValue(new InsertImageBean(1, null));
                })
                .subscribe(path -> insertImageData.setValue(new InsertImageBean(2, path)),
                        e -> insertImageData.setValue(new InsertImageBean(5, e)),
                        () -> insertImageData.setValue(new InsertImageBean(3, null)));
    }

    /**
     * A file uri is its path; other content is copied into the cache directory.
     */
    public static String toLocalPath(Context context, Uri uri) throws Exception {
        // A file uri, or one with no scheme, already names a local path and is returned without
        // copying.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // System.nanoTime makes each copy's name distinct, so picking the same picture twice gives
        // two files; the last path segment keeps a readable tail.
        File file = new File(context.getCacheDir(), "publish_" + System.nanoTime() + "_" + uri.getLastPathSegment());
        // try-with-resources closes both streams even when the copy throws; the exception then
        // reaches the caller, and in insertImages it becomes code 5.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read no longer returns a positive count; at end of
            // stream it returns -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    /**
     * Uploads each image; the result maps each local path to its remote and preview URLs.
     */
    public void uploadFiles(List<File> files, String type) {
        // Here both flags are lowered only on failure; on success they stay up while the caller
        // goes on to publish.
        loading.setValue(true);
        submitting.setValue(true);
        Map<String, String> imgUrlMap = new HashMap<>();
        Map<String, String> preImgUrlMap = new HashMap<>();
        // The same two maps are shared by every step of the chain and are filled as each upload
        // succeeds.
        uploadNext(files, 0, type, imgUrlMap, preImgUrlMap);
    }

    /**
     * Each file starts only after the previous one has succeeded, so files go up one at a time in
     * list order. With three files, the success result comes after the third onSuccess; an empty
     * list gives an empty success at once.
     */
    private void uploadNext(List<File> files, int index, String type, Map<String, String> imgUrlMap, Map<String, String> preImgUrlMap) {
        if (index >= files.size()) {
            uploadFileResult.setData(new PublishArticleUploadFilePostBean(true, imgUrlMap, preImgUrlMap));
            return;
        }
        File file = files.get(index);
        uploadApi.uploadFile(file, type, 0, new ScopeCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                // Keys are local paths, so the same file listed twice shares one key, and the
                // later upload's URLs replace the earlier ones.
                imgUrlMap.put(file.getPath(), data.getImgUrl());
                preImgUrlMap.put(file.getPath(), data.getPreImgUrl());
                uploadNext(files, index + 1, type, imgUrlMap, preImgUrlMap);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                loading.setValue(false);
                submitting.setValue(false);
                uploadFileResult.setError(errCode, errMsg);
            }
        });
    }

    /**
     * Builds the body as media type 1 and posts it. In the parameter list, the preview map comes
     * before the image map.
     */
    public void publishArticle(String title, String content, ArrayList<IndexLableLetterBean> labels, Map<String, String> extras,
                               Map<String, String> preImgUrlMap, Map<String, String> imgUrlMap) {
        PublishArticleOrVideoReqBody body = new PublishArticleOrVideoReqBody();
        body.setTitle(title);
        body.setContent(content);
        body.setLabels(labels);
        body.setMediaType("1");
        body.setSportType(sportType);
        // A category set through setCategoryId wins over extras; with neither, the category is
        // null.
        body.setCategoryId(categoryId != null ? categoryId : extras == null ? null : extras.get("categoryId"));
        if (imgUrlMap != null && !imgUrlMap.isEmpty()) {
            // Only one entry of each map is used as the article's image and preview. Which entry
            // that is follows HashMap iteration order, not the order of images in the editor.
            body.setImgUrl(imgUrlMap.values().iterator().next());
            body.setPreview(preImgUrlMap == null ? null : preImgUrlMap.values().iterator().next());
        }
        submit(body);
    }

    /**
     * Package-private so PublishVideoVM can post its video body through its own instance and
     * receive the result on publishResult.
     */
    void submit(PublishArticleOrVideoReqBody body) {
        loading.setValue(true);
        submitting.setValue(true);
        // The body goes out as Gson JSON, and the reply is read as a String that is not used.
        // RxLife ties the request to this ViewModel's scope.
        api.getInfoApi(RxHttp.w(api.getBaseUrl() + PUBLISH))
                .A(new Gson().toJson(body))
                .q(String.class)
                .as(RxLife.e(this))
                .b(data -> {
                    loading.setValue(false);
                    // Set before publishResult is posted, so an observer that calls isPublished
                    // already sees true.
                    published = true;
                    publishResult.setData(true);
                }, (OnError) error -> {
                    loading.setValue(false);
                    submitting.setValue(false);
                    publishResult.setError(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * 草稿：标题、内容、视频路径与 uri、标签
     */
    public void saveDraft(String title, String content, String path, String uriStr, ArrayList<IndexLableLetterBean> labels,
                          PublishVideoDataBean draft) {
        // Passing an existing draft keeps its other fields, such as a category, while the title,
        // content, path, uri and tags are replaced.
        PublishVideoDataBean bean = draft != null ? draft : new PublishVideoDataBean();
        bean.setTitle(title);
        bean.setContent(content);
        bean.setPath(path);
        bean.setUriStr(uriStr);
        bean.setTagList(labels);
        SpUtil.putString(DRAFT_KEY, new Gson().toJson(bean));
    }

    public PublishVideoDataBean getPublishVideoData() {
        String json = SpUtil.getString(DRAFT_KEY, "");
        // An empty string, whether from clearDraft or from never saving, means there is no draft
        // and gives null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PublishVideoDataBean.class);
    }

    public void clearDraft() {
        SpUtil.putString(DRAFT_KEY, "");
    }

    public MutableLiveData<InsertImageBean> getInsertImageData() {
        return insertImageData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<File>> getPendingUploadFiles() {
        return pendingUploadFiles;
    }

    public LiveDataWrap<PublishArticleUploadFilePostBean> getUploadFileResult() {
        return uploadFileResult;
    }

    public LiveDataWrap<Boolean> getPublishResult() {
        return publishResult;
    }
}
