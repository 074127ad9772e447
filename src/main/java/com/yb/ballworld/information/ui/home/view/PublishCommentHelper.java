/*
 * Turns a comment's text and attachments into a publish request and reports the outcome to the
 * screen that owns it. checkAndPublish is the entry point: non-empty text first goes through the
 * view model's content check, then submitContent validates it and doPublish fills the shared
 * request bean and picks one of three upload paths. Results come back through the two LiveData
 * observers registered in the constructor and end in onCommentSuccess, onCommunityPostSuccess or
 * onPublishFailed. The submitting flag guards against overlapping submissions and is reset on
 * failure.
 */
package com.yb.ballworld.information.ui.home.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.dialog.LoadingDialog;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.information.ui.home.bean.InfoPublishImgBean;
import com.yb.ballworld.information.ui.home.bean.PublishCommentReqBean;
import com.yb.ballworld.information.ui.home.bean.PublishCommentResBean;
import com.yb.ballworld.information.ui.home.vm.PublishCommentVM;
import com.yb.ballworld.information.ui.home.vm.TopicPublishCommentVM;
import com.yb.ballworld.information.utils.CheckInspectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：公共评论输入helper
 */
public class PublishCommentHelper {

    /**
     * Copied into the request bean by doPublish, each value going to the setter in the same
     * position.
     */
    private String titleText, nickname, channelName, sourceLink
            , imageUrl, thumbUrl, location, extraInfo, tagName, summary, topicId;
    /**
     * One bean is reused for every submission, so each doPublish overwrites every field it sets.
     */
    private final PublishCommentReqBean requestBean;
    private String newsId, refId;
    private final AppCompatActivity activity;
    private final int mode;
    private int publishType;
    /**
     * Chosen by mode in the constructor and scoped to the activity, so helpers built for the same
     * activity with the same mode share one instance.
     */
    private final PublishCommentVM viewModel;

    /**
     * When fileList has fewer than two entries and this list has any, doPublish uploads these
     * images; entries with an empty path are skipped.
     */
    private final List<InfoPublishImgBean> imageList = new ArrayList<>();
    /**
     * Read as a pair by doPublish: index 1 is size-checked and both are uploaded together once the
     * list has more than one entry.
     */
    private final List<File> fileList = new ArrayList<>();

    private OnPublishResultListener resultListener;
    private LoadingDialog loadingDialog;
    /**
     * Set just before doPublish runs and cleared by onPublishFailed, onCommentSuccess and the
     * early returns in doPublish, so a second tap while a request is in flight does nothing.
     */
    private boolean submitting = false;

    public interface OnPublishResultListener {
        void onResult(int type, int code, Object result);
    }


    public PublishCommentHelper(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        // Mode 1 selects PublishCommentVM and any other mode selects TopicPublishCommentVM. The
        // view model must exist before bindViewModels attaches its observers.
        viewModel = mode != 1 ? createViewModel(TopicPublishCommentVM.class) : createViewModel(PublishCommentVM.class);
        requestBean = new PublishCommentReqBean();
        bindViewModels();
    }

    /**
     * Text longer than 5000 characters is rejected with a toast. Empty text is accepted only when
     * there is at least one image or file, in which case an empty string is published.
     */
    private void submitContent(String content) {
        if (submitting) {
            return;
        }
        int imageSize = imageList.size();
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 5000) {
                ToastUtils.showToast(activity.getString(R.string.info_pub_input_content));
            } else {
                submitting = true;
                doPublish(content);
            }
        } else {
            if (imageSize > 0 || fileList.size() > 0) {
                submitting = true;
                doPublish("");
            } else {
                ToastUtils.showToast(AppUtils.getString(R.string.info_input_content_not_null));
            }
        }
    }

    private void doPublish(String content) {
        requestBean.setId(titleText);
        requestBean.setCommentType(nickname);
        requestBean.setContent(content);
        requestBean.setCreatedBy(channelName);
        requestBean.setCreatedDate(sourceLink);
        requestBean.setLastModifiedBy(imageUrl);
        requestBean.setLastModifiedDate(thumbUrl);
        requestBean.setLikeCount(location);
        requestBean.setMainCommentId(extraInfo);
        requestBean.setNickName(tagName);
        requestBean.setUserId(summary);
        requestBean.setNewsId(newsId);
        requestBean.setReplyId(refId);
        requestBean.setType(topicId);
        viewModel.setRequestBean(requestBean);
        // More than one file takes the video path. A file at index 1 larger than 50 * 1024 * 1024
        // = 52,428,800 bytes stops the submission before any upload starts.
        if (fileList.size() > 1) {
            File file = fileList.get(1);
            if (file != null && file.exists() && file.length() > 50 * 1024 * 1024) {
                ToastUtils.showToast(activity.getString(R.string.info_video_greater_then_50m));
                submitting = false;
                return;
            }
            this.showLoading();
            viewModel.uploadVideo(fileList.get(0), fileList.get(1), "image");
        } else {
            if (imageList.size() > 0) {
                List<File> files = new ArrayList<>();
                for (InfoPublishImgBean bean : imageList) {
                    String imgPath = bean.getPath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        files.add(new File(imgPath));
                    }
                }
                // All image paths were empty. The flag is reset and nothing is sent, with no
                // toast.
                if (files.size() == 0) {
                    submitting = false;
                    return;
                }
                this.showLoading();
                viewModel.uploadImages(files, "image");
            } else {
                this.showLoading();
                // With no attachments the comment is published directly, with null in place of
                // uploaded media.
                viewModel.publishComment(requestBean, null);
            }
        }
        if (imageList.size() != 0) {
            for (InfoPublishImgBean bean : imageList) {
                Logan.write("===z", "mListPhotoData path = " + bean.getPath());
            }
        }
    }

    protected void bindViewModels() {
        // Observers are tied to the activity's lifecycle, so callbacks stop once it is destroyed.
        viewModel.commentResult.observe(activity, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean publishCommentResBean) {
                onCommentSuccess(publishCommentResBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onPublishFailed(errorCode, errorMsg);
            }
        });

        viewModel.postResult.observe(activity, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onSuccess(CommunityPost communityPost) {
                onCommunityPostSuccess(communityPost);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onPublishFailed(errorCode, errorMsg);
            }
        });
    }

    protected <T extends ViewModel> T createViewModel(Class<T> clazz) {
        // Uses the activity as the store owner, so the same instance survives configuration
        // changes for as long as the activity does.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(clazz);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        showDefaultLoading();
    }

    public void onPublishFailed(int errorCode, String errorMsg) {
        dismissLoading();
        submitting = false;
        // Code 0 shows the server message and code 1 shows a fixed "no data" text. Any other code
        // only closes the loading dialog and clears the flag.
        switch (errorCode) {
            case 0:
                ToastUtils.showToast(errorMsg);
                break;
            case 1:
                ToastUtils.showToast(activity.getString(R.string.info_request_data_null));
                break;
            case 2:
                break;
            default:
                break;

        }
    }

    public void onCommunityPostSuccess(CommunityPost communityPost) {
        dismissLoading();

        ToastUtils.showToast(activity.getString(R.string.info_publish_success));

        if (resultListener != null) {
            resultListener.onResult(publishType, 1001, communityPost);
        }
    }

    public void onCommentSuccess(PublishCommentResBean responseBean) {
        // Broadcasts the newsId on the "KEY_NEWS_COLLECTION" bus key before the dialog closes, so
        // other screens listening on that key can react.
        LiveEventBus
                .get("KEY_NEWS_COLLECTION", String.class)
                .post(newsId);
        dismissLoading();
        submitting = false;
        ToastUtils.showToast(activity.getString(R.string.info_publish_success));
        if (resultListener != null) {
            resultListener.onResult(publishType, 1001, responseBean);
        }
    }

    public void checkAndPublish(String content) {
        if (!TextUtils.isEmpty(content)) {
            // The content check receives the helper's mode and the text. Only status 200 leads to
            // submitContent, and any other status shows a fixed rejection toast.
            viewModel.checkContent(mode, content, activity, new CheckInspectionManager.InsCallBack() {
                @Override
                public void onResult(int imgAuditStatus) {
                    try {
                        //屏蔽成功200,其他是失败
                        if (imgAuditStatus == 200) {
                            submitContent(content);
                        } else {
                            ToastUtils.showToast("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    } catch (Exception e) {
                        Log.e("publishComment", "onEmpty: ", e);
                    }
                }

                @Override
                public void onBlocked(SpannableString spannableString) {

                }
            });
        } else {
            // Empty text skips the content check, so it goes straight to submitContent, which
            // publishes only if attachments exist.
            submitContent(content);
        }
    }


    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void showDefaultLoading() {
        showLoadingDialog("", 0);
    }

    protected void showLoadingDialog(String msg, @DrawableRes int resId) {
        // The dialog is created on first use, with touch-to-cancel disabled, and reused for every
        // later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setTouchCancelable(false);
        }
        loadingDialog.setMessage(msg).setIconRes(resId).showDialog(activity.getSupportFragmentManager());
    }

    public void setOnPublishResultListener(OnPublishResultListener resultListener) {
        this.resultListener = resultListener;
    }

}
