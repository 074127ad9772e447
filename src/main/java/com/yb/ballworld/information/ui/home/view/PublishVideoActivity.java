/*
 * Screen for publishing a video post, built on PublishBaseActivity, which supplies the title,
 * tags, category and publish button. Picking a video goes through the view model and back through
 * getSelectedVideo into the preview card, played by a PlayPresenter bound to the DKVideoView.
 * publish() hands everything to the view model. Its LiveData reports upload progress and the
 * uploaded video. That result opens a category picker, and choosing a category submits the post.
 * Drafts are restored when the views are built and saved from the exit dialog or from onPause,
 * unless the post was published or the draft discarded.
 */
package com.yb.ballworld.information.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.widget.chat.EmojiLayout;
import com.yb.ballworld.common.dialog.CommonDialog;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.community.presenter.PlayPresenter;
import com.yb.ballworld.information.ui.dialog.StringSelectDialog;
import com.yb.ballworld.information.ui.home.bean.FileVideoUriPathBean;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.yb.ballworld.information.ui.home.bean.InfoPublishCategoryBean;
import com.yb.ballworld.information.ui.home.bean.InfoUploadVideoFileBean;
import com.yb.ballworld.information.ui.home.bean.PublishVideoDataBean;
import com.yb.ballworld.information.ui.home.bean.VideoUploadBean;
import com.yb.ballworld.information.ui.home.listener.OnMultiClickListener;
import com.yb.ballworld.information.ui.home.vm.PublishVideoVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：发布视频
 */
@Route(path = "/INFORMATION/PublishVideoActivity")
public class PublishVideoActivity extends PublishBaseActivity {
    private View rootView;
    private CardView previewCard;
    private ImageView closeButton;
    private TextView counterView;
    private EditText contentEditText;
    private DKVideoView videoView;
    private PlayPresenter playPresenter;
    /**
     * Together with videoPath, this is passed to hasVideo, saveDraft and publishVideo. The close
     * button sets both to an empty string rather than null.
     */
    private String videoUrl;
    private String videoPath;
    private PublishVideoVM viewModel;
    private StringSelectDialog categoryDialog;
    /**
     * Set only by the discard branch of confirmExit, so the pause that follows finish() does not
     * save the draft again.
     */
    private boolean draftDiscarded;


    /**
     * A null pick is ignored. Otherwise the path and uri are stored, the preview is loaded, and
     * focus moves to the content field.
     */
    private void onVideoPicked(FileVideoUriPathBean bean) {
        if (bean == null) {
            return;
        }
        videoPath = bean.getPath();
        videoUrl = bean.getUri();
        loadVideoPreview(videoUrl, videoPath);

        activateEditText(contentEditText);
    }

    @Override
    protected void initVM() {
        super.initVM();
        viewModel = getViewModel(PublishVideoVM.class);
        viewModel.setOwner(this);
        // initPublishViews binds this presenter to the player, so initVM has to run before it or
        // bindPlayer would hit null.
        playPresenter = new PlayPresenter();
    }


    /**
     * Emoji go to the content field unless the given field, which is the title here, has focus.
     * The text is inserted at that field's selection start.
     */
    private void insertTextAtCursor(EditText editText, String str) {
        if (!editText.hasFocus()) {
            int index = contentEditText.getSelectionStart();
            Editable edit = contentEditText.getEditableText();
            if (edit != null) {
                edit.insert(index, str);
            }
        } else {
            int index = editText.getSelectionStart();
            Editable edit = editText.getEditableText();
            if (edit != null) {
                edit.insert(index, str);
            }
        }
    }


    private void loadVideoPreview(String videoUrl, String videoPath) {
        // Needs a non-empty path and a non-null uri, though the uri may be empty. When
        // restoreDraft calls this, the field assignments at the end are what restore the video.
        if (TextUtils.isEmpty(videoPath) || videoUrl == null) {
            return;
        }
        setPreviewVisible(true);
        if (playPresenter != null) {
            playPresenter.setVideo(videoPath, videoUrl, "");
        }
        this.videoUrl = videoUrl;
        this.videoPath = videoPath;
    }


    private void observePublishState() {
        viewModel.getPublishResult().observe(this,
                (Boolean b) -> {
                    onPublishResult(b);
                });
    }

    private void observeUploadData() {
        viewModel.uploadingState.observe(this,
                (Boolean b) -> {
                    onUploadStarted(b);
                });

        viewModel.getVideoUploadData().observe(this,
                (VideoUploadBean o) -> {
                    onVideoUploaded(o);
                });

        viewModel.getUploadFileResult().observe(this,
                (InfoUploadVideoFileBean infoUploadVideoFileBean) -> {
                    onUploadFileResult(infoUploadVideoFileBean);
                });
    }

    private void observeLoading() {
        viewModel.getLoadingState().observe(this,
                (Boolean b) -> {
                    toggleSubmitLoading(b);
                });
    }


    private void observeSelectedVideo() {
        viewModel.getSelectedVideo().observe(
                this,
                (FileVideoUriPathBean fileVideoUriPathBean) -> {
                    onVideoPicked(fileVideoUriPathBean);
                });
    }

    private void bindCloseButton() {
        closeButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                setPreviewVisible(false);
                videoUrl = "";
                videoPath = "";
            }
        });
    }

    private void confirmExit() {
        // The content is trimmed and captured here, so the saved draft holds the text as it was
        // when the dialog opened.
        String content = contentEditText.getText().toString().trim();
        final String title = getTitleText();
        final ArrayList<IndexLableLetterBean> tags = getSelectedTags();
        final InfoPublishCategoryBean category = getSelectedCategory();
        // With nothing entered and no video, the screen closes without asking. This test matches
        // the one in onPause.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)
                && !viewModel.hasVideo(videoPath, videoUrl) && (tags == null || tags.size() == 0) && (category == null)) {
            finish();
            return;
        }
        final CommonDialog confirmDialog = new CommonDialog(PublishVideoActivity.this, "", getString(R.string.info_is_save_current_content));
        confirmDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    draftDiscarded = true;
                    viewModel.clearDraft();
                    finish();
                }
            }

            @Override
            public void sure() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    // Saves before finish(). The onPause that follows saves the same values again,
                    // because draftDiscarded is still false.
                    viewModel.saveDraft(title, content, videoPath, videoUrl, tags, category);
                    finish();
                }
            }
        });
        confirmDialog.show();
        confirmDialog.setSureText(getString(R.string.info_is_sure));
    }

    private void restoreDraft() {
        PublishVideoDataBean videoDataBean = viewModel.getDraft();
        if (videoDataBean == null)
            return;
        // A draft with a missing path or a null uri leaves the preview hidden, but its text is
        // still restored.
        loadVideoPreview(videoDataBean.getUriStr(), videoDataBean.getPath());
        String content = videoDataBean.getContent();
        contentEditText.setText(content);
    }


    private void showCategoryDialog() {
        // Does nothing until showCategorySelect has created the dialog.
        if (categoryDialog != null) {
            onBeforeDialogShow();
            categoryDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void setPreviewVisible(boolean isShow) {
        if (isShow) {
            previewCard.setVisibility(View.VISIBLE);
        } else {
            previewCard.setVisibility(View.GONE);
        }
    }


    /**
     * The labels and ids come from the same category list, so a selected position indexes both.
     * For example, choosing position 2 sends categoryIds.get(2). A new dialog replaces the old one
     * on each upload result.
     */
    private void showCategorySelect(List<InfoPublishCategoryBean> cateLists, VideoUploadBean videoUploadBean) {
        List<String> categoryLabels = getCategoryNames(cateLists);
        List<String> categoryIds = getCategoryIds(cateLists);
        categoryDialog = new StringSelectDialog();
        categoryDialog.setItems(categoryLabels).setTitle(getResources().getString(R.string.info_place_publish_add_category)).setOnSelectListener(new StringSelectDialog.OnSelectListener() {
            @Override
            public void onSelected(String value, int position) {
                viewModel.setCategoryId(categoryIds.get(position));
                // The post is submitted only once a category is chosen. If the dialog is closed
                // without a choice, the uploaded video is never submitted.
                viewModel.submitVideo(videoUploadBean.getTitle(), videoUploadBean.getContent(), videoUploadBean.getVideoFaceFile(),
                        videoUploadBean.getVideoFile(), videoUploadBean.getType(), videoUploadBean.getParamTagsList(), "");
            }
        });
        showCategoryDialog();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setupTextWatchers() {
        // The initial state uses the trimmed content. Publishing is enabled only when the text is
        // non-empty, at most 5000 characters, and a category is selected.
        boolean isSelectedCategory = isCategorySelected();
        boolean isCanPublish = false;
        String content = contentEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            updateTextCount(content.length());
            boolean actContentFlag = content.length() <= 5000;
            if (isSelectedCategory && actContentFlag) {
                isCanPublish = true;
            }
            setPublishEnabled(isCanPublish);
        } else {
            setPublishEnabled(false);
        }

        if (titleInput != null) {
            titleInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The hint hides once the title reaches 5 characters and does not come back if
                    // the title is shortened.
                    if (s.toString().length() >= 5) {
                        if (titleHintView.getVisibility() == View.VISIBLE) {
                            titleHintView.setVisibility(View.GONE);
                        }
                    }
                    updateTextCount(contentEditText.length());
                    boolean isSelectedCategory = isCategorySelected();
                    boolean actContentFlag = contentEditText.length() <= 5000;
                    // This watcher requires the title to be non-empty, while the content watcher
                    // below requires the content to be non-empty. So typing a title alone can
                    // enable publishing if a category is selected and the content is within 5000
                    // characters.
                    if (!TextUtils.isEmpty(s.toString()) && isSelectedCategory && actContentFlag) {
                        setPublishEnabled(true);
                    } else {
                        setPublishEnabled(false);
                    }

                }
            });
        }

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                int size = content.length();
                // The counter here shows the untrimmed length, while the initial count above uses
                // the trimmed length.
                updateTextCount(size);
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean actContentFlag = s.toString().length() <= 5000;
                boolean isSelectedCategory = isCategorySelected();
                if (!TextUtils.isEmpty(s.toString()) && actContentFlag && isSelectedCategory) {
                    setPublishEnabled(true);
                } else {
                    setPublishEnabled(false);
                }
            }
        });

    }

    private void onPublishResult(Boolean resultFlag) {
        hideDialogLoading();
        if (resultFlag) {
            ToastUtils.showToast(getString(R.string.info_publish_success));
            // The draft is cleared only on success. On failure the screen stays open and shows the
            // view model's error text.
            viewModel.clearDraft();
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.showToast(viewModel.getPublishError());
        }
    }

    private void onUploadStarted(Boolean b) {
        // Only true acts. A false value leaves the uploading state as it was.
        if (b) {
            setUploading(true);
        }
    }

    private void onVideoUploaded(VideoUploadBean videoUploadBean) {
        if (videoUploadBean == null) {
            return;
        }
        List<InfoPublishCategoryBean> cateLists = getCategoryList();
        // Without categories no picker is shown, so nothing is submitted for this upload.
        if (cateLists == null || cateLists.size() == 0) {
            return;
        }
        showCategorySelect(cateLists, videoUploadBean);
    }

    private void onUploadFileResult(InfoUploadVideoFileBean infoUploadVideoFileBean) {
        if (infoUploadVideoFileBean == null) {
            return;
        }
        Logan.log("justin2", "infoUploadVideoFileBean.getState():" + infoUploadVideoFileBean.getState());
        // Any non-zero state counts as a failure. It closes the loading dialog and appends the
        // result data to the toast. State 0 is ignored.
        if (infoUploadVideoFileBean.getState() != 0) {
            hideDialogLoading();
            ToastUtils.showToast(getString(R.string.info_upload_video_fail) + infoUploadVideoFileBean.getData().toString());
        }
    }


    private void toggleSubmitLoading(Boolean b) {
        // Only shows the dialog. It is hidden by onPublishResult or by a failed upload result.
        if (b) {
            showDialogLoading();
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    public void initPublishViews() {
        closeButton = (ImageView) findView(R.id.image_close_av);
        previewCard = (CardView) findView(R.id.cv_publish_video);
        videoView = (DKVideoView) findView(R.id.player_av_info_pub);
        contentEditText = (EditText) findView(R.id.et_input_av_content);
        rootView = findView(R.id.rootView);
        // Publishing starts disabled. restoreDraft runs after bindPlayer so that a restored video
        // can load into the bound player.
        setPublishEnabled(false);
        counterView = getCountView();
        playPresenter.bindPlayer(this, videoView, true);
        restoreDraft();
    }

    @Override
    protected void publish() {
        viewModel.publishVideo(getPublishParams(), getTitleEditText(), contentEditText, this, getTitleText(),
                contentEditText.getText().toString().trim(), videoPath, videoUrl, getSelectedTags(), getExtraParams());
    }


    @Override
    protected void setupEmojiLayout(EmojiLayout emojiLayout) {
        final EditText input = getTitleEditText();
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion follows the same focus rule as insertion: the content field unless the
                // title has focus.
                if (!input.hasFocus()) {
                    deleteEmoji(contentEditText);
                } else {
                    deleteEmoji(input);
                }
            }
        });

        emojiLayout.setOnEmojiClickListener(emojiStr -> insertTextAtCursor(input, emojiStr));
    }

    @Override
    public void setPublishIcon(ImageView currIV) {
        currIV.setImageResource(R.drawable.icon_info_publish_video);
    }

    @Override
    public void onBackClick() {
        confirmExit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through confirmExit, which either closes the
        // screen or asks about the draft.
        confirmExit();
    }

    @Override
    public void selectVideo() {
        viewModel.openVideoPicker(PublishVideoActivity.this);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        bindCloseButton();
        observeSelectedVideo();
        observeLoading();
        observeUploadData();
        observePublishState();
        setupTextWatchers();
        if (contentEditText != null) {
            contentEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditTextClick();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5091 is forwarded to the view model. Other results are left to the
        // base class.
        if (requestCode == 5091) {
            viewModel.handleVideoResult(resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    /**
     * The player pauses on every pause. A draft is saved only before publishing or discarding, and only when at
     * least one field holds something, using the same emptiness test as confirmExit.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (playPresenter != null) {
            playPresenter.pause();
        }

        // isPublished guards against saving a draft after a successful publish, whose result
        // handler has just cleared it.
        if (viewModel.isPublished() || draftDiscarded) {
            return;
        }

        String content = contentEditText.getText().toString().trim();
        String title = getTitleText();
        final ArrayList<IndexLableLetterBean> tags = getSelectedTags();
        final InfoPublishCategoryBean category = getSelectedCategory();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)
                && !viewModel.hasVideo(videoPath, videoUrl) && (tags == null || tags.size() == 0) && (category == null)) {
            return;
        }
        viewModel.saveDraft(title, content, videoPath, videoUrl, tags, category);

    }

    @Override
    public PublishVideoDataBean getDraftData() {
        return viewModel.getDraft();
    }

    @Override
    public EditText getContentEditText() {
        return contentEditText;
    }
}
