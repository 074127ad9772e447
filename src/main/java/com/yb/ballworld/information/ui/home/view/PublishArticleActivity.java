/*
 * Runs the article-publishing screen on top of PublishBaseActivity, with a rich text editor for
 * the body. A shared text watcher keeps a running character count in the editor and enables
 * publishing only while the input is valid and the count is at most 5000. Picked images come back
 * through onActivityResult and go to PublishArticleVM, which reports insert states that add images
 * and rebind watchers to the new edit boxes. When publishing finds files to upload, a category
 * dialog picks a category, the upload runs, and uploaded image URLs are written into the content
 * before publishArticle. Leaving the screen saves or discards a draft.
 */
package com.yb.ballworld.information.ui.home.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.widget.chat.EmojiLayout;
import com.yb.ballworld.common.dialog.CommonDialog;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.dialog.StringSelectDialog;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.yb.ballworld.information.ui.home.bean.InfoPublishCategoryBean;
import com.yb.ballworld.information.ui.home.bean.InsertImageBean;
import com.yb.ballworld.information.ui.home.bean.PublishArticleUploadFilePostBean;
import com.yb.ballworld.information.ui.home.bean.PublishVideoDataBean;
import com.yb.ballworld.information.ui.home.utils.EditDataUtil;
import com.yb.ballworld.information.ui.home.utils.NavigateToDetailUtil;
import com.yb.ballworld.information.ui.home.utils.ProgressDialogUtil;
import com.yb.ballworld.information.ui.home.vm.PublishArticleVM;
import com.yb.ballworld.information.ui.home.widget.bfrich.RichTextEditor;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布文章
 */
@Route(path = "/INFORMATION/PublishArticleActivity")
public class PublishArticleActivity extends PublishBaseActivity {
    /**
     * Assigned in initVM and used by initContentView, so initVM must run before the content view
     * is built.
     */
    private PublishArticleVM viewModel;
    /**
     * Shown while pictures are being inserted and dismissed by insert state 3 or 4.
     */
    private ProgressDialog progressDialog;
    /**
     * The editor keeps its own length counter through setLength and getLength, which the shared
     * watcher adjusts by each edit's delta instead of recounting the text.
     */
    private RichTextEditor editor;
    //插入图片的订阅
    private Disposable disposable;
    /**
     * Kept in a field so showSelectDialog can show the dialog built in showCategoryPicker.
     */
    private StringSelectDialog selectDialog;
    /**
     * Set when the user declines to save on exit, so that onPause does not write back the draft
     * that was just cleared.
     */
    private boolean isDraftDiscarded;

    //文本变化监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any removed text (count > 0) is subtracted here, including text being replaced.
            // For example, deleting 3 characters from a total of 10 leaves 7.
            if (count > 0) {
                editor.setLength(editor.getLength() - count);
                updateContentLength(editor.getLength());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any added text (count > 0) is added here. For example, pasting 4 characters
            // into a total of 7 gives 11. An edit that both removes and adds text is counted
            // in both callbacks.
            if (count > 0) {
                editor.setLength(editor.getLength() + count);
                updateContentLength(editor.getLength());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputes the publish button after every edit in any bound box: enabled only when
            // isInputValid holds and the running length is 5000 or less, so a count of 5001
            // disables it. Any exception is printed and swallowed, leaving the button state
            // unchanged.
            try {
                boolean isContentBool = isInputValid();
                s.toString();
                boolean isMaxBool = editor.getLength() <= 5000;
                if (isContentBool && isMaxBool) {
                    setPublishEnabled(true);
                } else {
                    setPublishEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void bindEvent() {
        // The base setup runs first, then the title and editor listeners and the LiveData
        // observers are attached.
        super.bindEvent();
        setupTextListeners();
        observeInsertImage();
        observeLoading();
        observeViewModel();
        observeSaveResult();
    }

    @Override
    protected void initVM() {
        super.initVM();
        viewModel = getViewModel(PublishArticleVM.class);
    }

    @Override
    public void initContentView() {
        // The editor is handed to the view model before any publish or insert call needs it. The
        // button starts disabled, and the watcher is bound to every EditText currently inside
        // contentLayout.
        editor = (RichTextEditor) findView(R.id.et_new_content);
        viewModel.setEditor(editor);
        setPublishEnabled(false);
        bindEditTextWatchers();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_article_content;
    }

    @Override
    public EditText getContentEditText() {
        // Returns null until initContentView has found the editor.
        if (editor != null) {
            return editor.getEditText();
        }
        return null;
    }

    @Override
    public PublishVideoDataBean getPublishVideoData() {
        return viewModel.getPublishVideoData();
    }

    @Override
    protected void onPublish() {
        // Passes the editor content serialized by EditDataUtil, the selected labels and extras.
        // The outcome comes back either through getPublishResult or as pending upload files.
        viewModel.publish(getPublishType(), getTitleEditText(), editor, this, getArticleTitle(), EditDataUtil.getEditContent(editor), getSelectedLabels(), getPublishExtras());
    }

    @Override
    public void onPreview() {
        viewModel.preview(this, EditDataUtil.getEditContent(editor));
    }

    @Override
    public void onBackClick() {
        confirmExit();
    }

    /**
     * 确认是否退出
     */
    private void confirmExit() {
        // With an empty title, no content and no labels, the screen closes without asking.
        // Otherwise the dialog's cancel clears the draft and sets isDraftDiscarded, and sure saves
        // a draft.
        String title = getArticleTitle();
        String content = EditDataUtil.getDraftContent(editor);
        boolean isContent = EditDataUtil.hasContent(content);
        ArrayList<IndexLableLetterBean> selectLabelList = getSelectedLabels();
        if (TextUtils.isEmpty(title) && !isContent && (selectLabelList == null || selectLabelList.size() == 0)) {
            finish();
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this, "", getString(R.string.info_is_save_current_content));
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    isDraftDiscarded = true;
                    viewModel.clearDraft();
                    finish();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // The content saved here was captured when the dialog was built, while the
                    // title and labels are read again at click time.
                    viewModel.saveDraft(getArticleTitle(), content, "", "",
                            getSelectedLabels(), getDraftData());
                    finish();
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText(getString(R.string.info_is_sure));
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same save-or-discard path as the on-screen back button.
        confirmExit();
    }

    @Override
    public void setInsertImageIcon(ImageView imageView) {
        imageView.setImageResource(R.drawable.icon_info_publish_img);
    }

    /**
     * 设置文章内容和标题监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTextListeners() {
        // Sets the initial button state from the plain-text length, so empty content or more than
        // 5000 characters leaves publishing disabled.
        boolean isContentBool = isInputValid();
        String content = EditDataUtil.getPlainText(editor);
        if (!TextUtils.isEmpty(content)) {
            updateContentLength(content.length());
            boolean isMax = content.length() <= 5000;
            if (isContentBool && isMax) {
                setPublishEnabled(true);
            } else {
                setPublishEnabled(false);
            }
        } else {
            setPublishEnabled(false);
        }
        if (titleView != null) {
            titleView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Hides the title hint once the title reaches 5 characters; nothing here shows
                    // it again.
                    if (s.toString().length() >= 5 && titleHintView.getVisibility() == View.VISIBLE) {
                        titleHintView.setVisibility(View.GONE);
                    }
                    updateContentLength(editor.getLength());
                    boolean isContentBool = isInputValid();
                    boolean isMax = editor.getLength() <= 5000;
                    // Unlike the body watcher, this path also requires a non-empty title.
                    if (!TextUtils.isEmpty(s.toString()) && isContentBool && isMax) {
                        setPublishEnabled(true);
                    } else {
                        setPublishEnabled(false);
                    }
                }
            });
        }
        if (editor.getEditText() != null) {
            // Clicks on the editor's main EditText are routed to onEditorClicked.
            editor.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditorClicked();
                }
            });
        }
    }

    // 发布结果
    private void observeSaveResult() {
        viewModel.getPublishResult().observe(this,
                this::handlePublishResult
        );
    }

    @Override
    protected void initEmojiLayout(EmojiLayout emojiLayout) {
        final EditText editText = getTitleEditText();
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete goes to the title when it has focus, otherwise to the editor's main
                // EditText.
                if (!editText.hasFocus()) {
                    deleteEmoji(editor.getEditText());
                } else {
                    deleteEmoji(editText);
                }
            }
        });
        emojiLayout.setOnEmojiClickListener(emoji -> {
            // insertEmoji picks its target by the same title-focus rule as delete.
            insertEmoji(editText, emoji);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Only a successful result that carries data for request code 23 is treated as picked
            // images.
            if (requestCode == 23) {
                insertPicture(data);
            }
        }
    }

    /**
     * 插入图片
     */
    private void insertPicture(Intent data) {
        // The progress dialog is shown before the view model starts work, and
        // handleInsertImageResult dismisses it.
        progressDialog = ProgressDialogUtil.show(this, getString(R.string.info_is_inserting_picture));
        viewModel.insertImages(data);
    }

    /**
     * 处理插入图片
     */
    private void observeInsertImage() {
        // observeForever is not tied to the lifecycle, which is why handleInsertImageResult
        // returns early once the activity is finishing or destroyed.
        viewModel.getInsertImageData().observeForever(this::handleInsertImageResult);
    }

    /**
     * 绑定编辑框监听
     */
    private void bindEditTextWatchers() {
        // Walks every child view of contentLayout. It runs again after image insertion so that
        // edit boxes added by the editor also get the watcher and cursor drawable.
        List<View> list = NavigateToDetailUtil.getAllChildViews(contentLayout);
        if (list != null) {
            for (View allChildView : list) {
                if (allChildView instanceof EditText) {
                    Log.e("===z", "allChildView = " + allChildView);
                    EditText childEditText = (EditText) allChildView;
                    // 修改光标颜色
                    NavigateToDetailUtil.setCursorDrawable(childEditText, R.drawable.edit_cursor_color);
                    // 绑定editText的内容监听
                    bindTextWatcher(childEditText);
                }
            }
        }
    }

    /**
     * 绑定文本监听
     */
    private void bindTextWatcher(EditText mEdit) {
        if (mEdit != null) {
            // Removing before adding leaves at most one registration per box, so a rebind does not
            // count edits twice.
            mEdit.removeTextChangedListener(textWatcher);
            mEdit.addTextChangedListener(textWatcher);
        }
    }

    /**
     * 显示加载框
     */
    private void observeLoading() {
        viewModel.getLoading().observe(this,
                this::handleLoading
        );
    }

    /**
     * 监听提交状态、待上传文件和上传结果
     */
    private void observeViewModel() {
        // Only a true value acts, disabling the submit button; false changes nothing here.
        viewModel.submitting.observe(this,
                this::handleSubmitState
        );
        // A non-empty list of pending files opens the category picker before the upload starts.
        viewModel.getPendingUploadFiles().observe(this,
                this::handleCategories
        );
        viewModel.getUploadFileResult().observe(this, new LiveDataObserver<PublishArticleUploadFilePostBean>() {
            @Override
            public void onSuccess(PublishArticleUploadFilePostBean data) {
                // When the upload succeeds, the content is rebuilt with URLs from imgUrlMap, then
                // published with both URL maps. A result without upload success does nothing here.
                if (data.isUploadSuccess()) {
                    Map<String, String> imgUrlMap = data.getImgUrlMap();
                    Map<String, String> preImgUrlMap = data.getPreImgUrlMap();
                    String newPostContent = EditDataUtil.replaceImageUrls( editor, imgUrlMap);
                    viewModel.publishArticle(getArticleTitle(), newPostContent,
                            getSelectedLabels(), getPublishExtras(),preImgUrlMap,
                            imgUrlMap);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failed upload shows a toast and hides the loading dialog, so the user can try
                // again.
                ToastUtils.showToast(getString(R.string.info_publish_fail));
                hideDialogLoading();
            }
        });
    }

    private void disposeSubscription(Disposable disposable) {
        // Disposing only a live subscription makes a repeated call harmless, and null is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑订阅
        disposeSubscription(disposable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen saves a draft unless the view model reports the article as published
        // or the draft was discarded. It skips the save under the same "nothing entered" rule as confirmExit.
        if (!viewModel.isPublished() && !isDraftDiscarded) {
            String title = getArticleTitle();
            String content = EditDataUtil.getDraftContent(editor);
            boolean isContent = EditDataUtil.hasContent(content);
            ArrayList<IndexLableLetterBean> selectLabelList = getSelectedLabels();
            if (TextUtils.isEmpty(title) && !isContent && (selectLabelList == null || selectLabelList.size() == 0)) {
                return;
            }
            viewModel.saveDraft(getArticleTitle(), content, "", "",
                    getSelectedLabels(),getDraftData());
        }
    }

    // 处理发布结果
    private void handlePublishResult(LiveDataResult result) {
        // The loading dialog is hidden for both outcomes. Success clears the draft, posts the
        // refresh event and closes the screen; failure shows the server message and stays open.
        hideDialogLoading();
        if (result.isSuccess()) {
            ToastUtils.showToast(getString(R.string.info_publish_success));
            // 清除缓存数据
            viewModel.clearDraft();
            // 发布刷新
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.showToast(result.getErrorMsg());
        }
    }

    // 处理插入图片状态
    private void handleInsertImageResult(InsertImageBean bean) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // State 1 measures the editor so state 2 can size the image to its measured width. State 3
        // ends insertion, moves focus and rebinds watchers. State 4 keeps the subscription for
        // onDestroy. Any other state reports a failure.
        switch (bean.getState()) {
            case 1:
                // 准备插入
                editor.measure(0, 0);
                break;
            case 2:
                // 单张图片插入成功
                String insertUrl = (String) bean.getData();
                editor.insertImage(insertUrl, editor.getMeasuredWidth(), false);
                break;
            case 3:
                // 全部插入完成
                ProgressDialogUtil.dismiss(progressDialog);
                requestEditFocus(editor.getEditText2());
                // 为新增的输入框绑定监听
                bindEditTextWatchers();
                break;
            case 4:
                disposable = (Disposable) bean.getData();
                ProgressDialogUtil.dismiss(progressDialog);
                break;
            default:
                ToastUtils.showToast(getString(R.string.info_insert_fail));
                Throwable throwable = (Throwable) bean.getData();
                break;
        }
    }

    // 显示加载框
    private void handleLoading(Boolean loading) {
        // Only true shows the dialog; hiding happens in handlePublishResult and in the upload
        // failure path.
        if (loading) {
            showDialogLoading();
        }
    }

    // 处理提交框加载
    private void handleSubmitState(Boolean submitting) {
        if (submitting) {
            setSubmitButtonEnabled(false);
        }
    }

    // 有待上传文件时选择分类
    private void handleCategories(List list) {
        // With no files or no categories, no picker opens and the upload does not start.
        if (list == null || list.size() == 0) {
            return;
        }
        List<InfoPublishCategoryBean> mCategoryBeans = getCategoryList();
        if (mCategoryBeans == null || mCategoryBeans.size() == 0) {
            return;
        }
        showCategoryPicker(mCategoryBeans, list);
    }

    // 显示分类选择框
    private void showCategoryPicker(List<InfoPublishCategoryBean> mCategoryBeans, List<File> files ) {
        // Names and ids come from the same list in the same order, so the dialog position indexes
        // the id list; picking the second item uses categories.get(1).
        List<String> list = getCategoryNames(mCategoryBeans);
        List categories = getCategoryIds(mCategoryBeans);
        // 显示列表菜单
        selectDialog = new StringSelectDialog();
        selectDialog
                .setItems(list)
                .setTitle(getResources().getString(R.string.info_place_publish_add_category))
                .setOnSelectListener(new StringSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String text, int position) {
                        // The category is set on the view model before uploadFiles is called.
                        viewModel.setCategoryId((String) categories.get(position));
                        viewModel.uploadFiles(files, "image");
                    }
                });
        showSelectDialog();
    }

    private void showSelectDialog() {
        if (selectDialog != null) {
            // The soft keyboard is hidden before the dialog is shown.
            hideSoftKeyboard();
            selectDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * 插入表情
     */
    private void insertEmoji(EditText allChildView, String content) {
        // When the title is not focused, the emoji goes into the editor's main EditText at its
        // cursor; otherwise it goes into the given box at its cursor. A null Editable inserts
        // nothing.
        if (!allChildView.hasFocus()) {
            int index = editor.getEditText().getSelectionStart();
            Editable editable = editor.getEditText().getEditableText();
            if (editable != null) {
                editable.insert(index, content);
            }
        } else {
                int index = allChildView.getSelectionStart();
                Editable editable = allChildView.getEditableText();
            if (editable != null) {
                editable.insert(index, content);
            }
        }
    }
}
