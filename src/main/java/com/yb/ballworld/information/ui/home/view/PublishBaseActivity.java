/*
 * Builds the shared publish screen and hosts a subclass's content layout inside it. initView finds
 * the shared views, inflates the content layout and restores a draft, then calls the article hooks
 * and the video hooks in turn. Every click arrives at processClick, which sends publishing through
 * both onPublish and publish. Categories are fetched once in initData into categoryList, which the
 * select dialog reads. The chosen category, the labels and the sport type from the Intent become
 * the publish parameters. Many getters and setters exist under two names, one per screen, and each
 * pair does the same thing.
 */
package com.yb.ballworld.information.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.widget.chat.EmojiLayout;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.dialog.LoadingDialog;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.dialog.StringSelectDialog;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.yb.ballworld.information.ui.home.bean.InfoPublishCategoryBean;
import com.yb.ballworld.information.ui.home.bean.PublishVideoDataBean;
import com.yb.ballworld.information.ui.home.utils.EditDataUtil;
import com.yb.ballworld.information.ui.home.widget.bfrich.RichTextEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 发布页（文章、视频）的公共部分：标题、分类、字数、表情、插入图片或视频、发布按钮。
 * 子类给出内容区布局并实现各自的钩子；文章页与视频页的钩子名称不同，这里两套都声明，并在同一流程中都调用。
 * 打开页面可带 "sportType"（默认 "1"）与 "labels"（已选标签列表）。
 */
public abstract class PublishBaseActivity extends SystemBarActivity {

    /** 图片选择的请求码 */
    public static final int REQUEST_CODE_IMAGE = 23;
    /**
     * Only used here as the limit shown by updateContentLength.
     */
    public static final int MAX_CONTENT_LENGTH = 5000;

    /**
     * Path appended to BaseHttpApi's base address to fetch the publish categories.
     */
    private static final String CATEGORY_LIST = "/qiutx-news/app/news/category/list";

    /**
     * titleView and titleInput always point at the same field, as both are set together in
     * initView.
     */
    protected EditText titleView;
    protected EditText titleInput;
    protected TextView titleHintView;
    protected ViewGroup contentLayout;
    private TextView publishButton;
    private TextView countView;
    private TextView categoryView;
    private ImageView imageIcon;
    private ImageView videoIcon;
    private EmojiLayout emojiLayout;
    private LoadingDialog loadingDialog;

    /**
     * Final and filled in place, so the list handed out by getCategoryList sees later loads; the
     * select dialog indexes it by position.
     */
    private final List<InfoPublishCategoryBean> categoryList = new ArrayList<>();
    /**
     * Null until the user picks one, and getPublishExtras then sends no categoryId.
     */
    private InfoPublishCategoryBean selectedCategory;
    /**
     * Starts empty and stays so unless the Intent carries an ArrayList under "labels".
     */
    private ArrayList<IndexLableLetterBean> selectedLabels = new ArrayList<>();
    /**
     * Kept when the Intent has no "sportType" extra.
     */
    private String sportType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_base;
    }

    /** 内容区布局 */
    public abstract int getContentLayoutId();

    /** 内容输入框 */
    public abstract EditText getContentEditText();

    @Override
    @SuppressWarnings("unchecked")
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent.getStringExtra("sportType") != null) {
            sportType = intent.getStringExtra("sportType");
        }
        // Anything but an ArrayList keeps the empty list; the cast does not check the elements'
        // type.
        if (intent.getSerializableExtra("labels") instanceof ArrayList) {
            selectedLabels = (ArrayList<IndexLableLetterBean>) intent.getSerializableExtra("labels");
        }
    }

    @Override
    protected void initView() {
        titleView = (EditText) findView(R.id.et_publish_title);
        titleInput = titleView;
        titleHintView = (TextView) findView(R.id.tv_publish_title_hint);
        contentLayout = (ViewGroup) findView(R.id.fl_publish_content);
        publishButton = (TextView) findView(R.id.tv_publish_submit);
        countView = (TextView) findView(R.id.tv_publish_count);
        categoryView = (TextView) findView(R.id.tv_publish_category);
        imageIcon = (ImageView) findView(R.id.iv_publish_image);
        videoIcon = (ImageView) findView(R.id.iv_publish_video);
        emojiLayout = (EmojiLayout) findView(R.id.emoji_publish);
        // Attached at once to contentLayout, so the subclass's views can be found before the draft
        // and the hooks use them.
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout, true);
        // Null by default, because getPublishVideoData returns null unless a subclass overrides
        // it, and then nothing is restored.
        PublishVideoDataBean draft = getDraftData();
        // The article screen's editor takes back the draft's text and pictures before its text
        // fields get their listeners, so the restored fields count like typed ones.
        if (draft != null && findView(R.id.et_new_content) instanceof RichTextEditor) {
            EditDataUtil.setDraftContent((RichTextEditor) findView(R.id.et_new_content), draft.getContent());
        }
        // Article hooks and video hooks both run, in this order; a subclass overrides the set it
        // uses and the others stay empty.
        initContentView();
        initPublishViews();
        initEmojiLayout(emojiLayout);
        setupEmojiLayout(emojiLayout);
        setInsertImageIcon(imageIcon);
        setPublishIcon(videoIcon);
        // Only the icons a screen gave a picture to are shown.
        imageIcon.setVisibility(imageIcon.getDrawable() != null ? View.VISIBLE : View.GONE);
        videoIcon.setVisibility(videoIcon.getDrawable() != null ? View.VISIBLE : View.GONE);
        // Set after the hooks, so a text watcher that a hook put on the title sees the restored
        // title.
        if (draft != null && !TextUtils.isEmpty(draft.getTitle())) {
            titleView.setText(draft.getTitle());
        }
    }

    @Override
    protected void bindEvent() {
        // Every click goes through processClick, which tells the views apart by id.
        findView(R.id.iv_publish_back).setOnClickListener(this);
        findView(R.id.tv_publish_preview).setOnClickListener(this);
        findView(R.id.iv_publish_emoji).setOnClickListener(this);
        publishButton.setOnClickListener(this);
        categoryView.setOnClickListener(this);
        imageIcon.setOnClickListener(this);
        videoIcon.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The only call to loadCategories; if it fails, the list stays empty and the category
        // button does nothing.
        loadCategories();
    }

    @Override
    protected void processClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_publish_back) {
            onBackClick();
        } else if (id == R.id.tv_publish_submit) {
            // The keyboard is hidden first; then onPublish and publish both run, one for each
            // screen's naming.
            hideSoftKeyboard();
            onPublish();
            publish();
        } else if (id == R.id.tv_publish_preview) {
            onPreview();
        } else if (id == R.id.tv_publish_category) {
            showCategorySelect();
        } else if (id == R.id.iv_publish_image) {
            // Lets the user pick several images; the answer comes back with REQUEST_CODE_IMAGE.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } else if (id == R.id.iv_publish_video) {
            selectVideo();
        } else if (id == R.id.iv_publish_emoji) {
            // Toggles the emoji panel, and the keyboard is hidden in both directions.
            emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            hideSoftKeyboard();
        }
    }

    // ---- hooks of the article screen ----

    public void initContentView() {
    }

    protected void onPublish() {
    }

    protected void initEmojiLayout(EmojiLayout emojiLayout) {
    }

    public void setInsertImageIcon(ImageView imageView) {
    }

    public void onPreview() {
    }

    public PublishVideoDataBean getPublishVideoData() {
        return null;
    }

    // ---- hooks of the video screen ----

    public void initPublishViews() {
    }

    protected void publish() {
    }

    protected void setupEmojiLayout(EmojiLayout emojiLayout) {
    }

    public void setPublishIcon(ImageView imageView) {
    }

    public void selectVideo() {
    }

    /** 草稿 */
    public PublishVideoDataBean getDraftData() {
        return getPublishVideoData();
    }

    public void onBackClick() {
        // Closes the screen; overriding this changes what the back icon does.
        finish();
    }

    // ---- title, labels, category and the publish parameters (under both screens' names) ----

    public EditText getTitleEditText() {
        return titleView;
    }

    public String getArticleTitle() {
        // Trimmed: "  Goal " gives "Goal", and a title of spaces gives "", which isInputValid
        // rejects.
        return titleView.getText().toString().trim();
    }

    public String getTitleText() {
        return getArticleTitle();
    }

    public ArrayList<IndexLableLetterBean> getSelectedLabels() {
        return selectedLabels;
    }

    public ArrayList<IndexLableLetterBean> getSelectedTags() {
        return getSelectedLabels();
    }

    /** 运动类型 */
    public String getPublishType() {
        return sportType;
    }

    public String getPublishParams() {
        return getPublishType();
    }

    /** 发布附加参数：已选分类的 categoryId */
    public Map<String, String> getPublishExtras() {
        // A new map on each call: empty when no category is chosen, else {"categoryId": id}.
        Map<String, String> extras = new HashMap<>();
        if (selectedCategory != null) {
            extras.put("categoryId", selectedCategory.getId());
        }
        return extras;
    }

    public Map<String, String> getExtraParams() {
        return getPublishExtras();
    }

    /** 标题不为空 */
    public boolean isInputValid() {
        return !TextUtils.isEmpty(getArticleTitle());
    }

    public InfoPublishCategoryBean getSelectedCategory() {
        return selectedCategory;
    }

    public boolean isCategorySelected() {
        return selectedCategory != null;
    }

    public List<InfoPublishCategoryBean> getCategoryList() {
        // The live list itself, not a copy.
        return categoryList;
    }

    /**
     * Names keep the list's order, so position i in the dialog is categoryList.get(i).
     */
    public List<String> getCategoryNames(List<InfoPublishCategoryBean> list) {
        List<String> names = new ArrayList<>();
        for (InfoPublishCategoryBean bean : list) {
            names.add(bean.getName());
        }
        return names;
    }

    /**
     * Ids come in the same order as getCategoryNames, so both lists line up by index.
     */
    public List<String> getCategoryIds(List<InfoPublishCategoryBean> list) {
        List<String> ids = new ArrayList<>();
        for (InfoPublishCategoryBean bean : list) {
            ids.add(bean.getId());
        }
        return ids;
    }

    private void loadCategories() {
        BaseHttpApi api = new BaseHttpApi();
        // Each answer replaces the whole list and an error empties it, so no stale categories
        // remain after a load.
        api.getInfoApi(RxHttp.u(api.getBaseUrl() + CATEGORY_LIST))
                .r(InfoPublishCategoryBean.class)
                .as(RxLife.d(this))
                .b(list -> {
                    categoryList.clear();
                    categoryList.addAll(list);
                }, (OnError) error -> categoryList.clear());
    }

    private void showCategorySelect() {
        // Without categories the tap does nothing and shows no message.
        if (categoryList.isEmpty()) {
            return;
        }
        StringSelectDialog dialog = new StringSelectDialog();
        dialog.setItems(getCategoryNames(categoryList))
                .setTitle(getString(R.string.info_place_publish_add_category))
                .setOnSelectListener((text, position) -> {
                    // position indexes categoryList directly, because the names were built from it
                    // in that order.
                    selectedCategory = categoryList.get(position);
                    categoryView.setText(text);
                });
        // Hides the keyboard so it does not cover the dialog.
        onBeforeDialogShow();
        dialog.showDialog(getSupportFragmentManager());
    }

    // ---- state of the screen ----

    public void setPublishEnabled(boolean enabled) {
        // setPublishEnabled and setSubmitButtonEnabled do the same thing; setUploading uses the
        // second.
        publishButton.setEnabled(enabled);
    }

    public void setSubmitButtonEnabled(boolean enabled) {
        publishButton.setEnabled(enabled);
    }

    public TextView getCountView() {
        return countView;
    }

    public void updateContentLength(int length) {
        // Example: 120 gives "120/5000".
        countView.setText(length + "/" + MAX_CONTENT_LENGTH);
    }

    public void updateTextCount(int length) {
        updateContentLength(length);
    }

    public void showDialogLoading() {
        // Created once and reused, and touches outside it do not cancel it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setTouchCancelable(false);
        }
        loadingDialog.showDialog(getSupportFragmentManager());
    }

    public void hideDialogLoading() {
        // isAdded skips a dialog never shown or already gone; allowing state loss lets it close
        // after the activity has saved its state.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /** 上传中：加载框与发布按钮 */
    public void setUploading(boolean uploading) {
        // true disables publishing and shows the loader; false reverses both.
        setSubmitButtonEnabled(!uploading);
        if (uploading) {
            showDialogLoading();
        } else {
            hideDialogLoading();
        }
    }

    // ---- keyboard, focus and emoji ----

    public void hideSoftKeyboard() {
        // Nothing happens when no view has focus.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void onBeforeDialogShow() {
        hideSoftKeyboard();
    }

    public void requestEditFocus(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            // Puts the cursor after the last character.
            editText.setSelection(editText.getText().length());
        }
    }

    /** 输入框获得焦点并弹出键盘 */
    public void activateEditText(EditText editText) {
        requestEditFocus(editText);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && imm != null) {
            // Asked after focus is set, so the keyboard opens for this field.
            imm.showSoftInput(editText, 0);
        }
    }

    /** 点输入框时收起表情面板 */
    public void onEditorClicked() {
        // Hides only the emoji panel and leaves the keyboard as it is.
        emojiLayout.setVisibility(View.GONE);
    }

    public void onEditTextClick() {
        onEditorClicked();
    }

    public void deleteEmoji(EditText editText) {
        // Sends a delete key press to the field, which removes the character before the cursor, or
        // the selection, as the delete key would.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
