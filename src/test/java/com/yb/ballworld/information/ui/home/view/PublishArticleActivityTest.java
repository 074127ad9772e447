/*
 * Drives the article publish screen under Robolectric against a local test backend that each test
 * primes with canned answers and later inspects for the requests it recorded. setUp answers the
 * category list with one category, id 7, before any activity is built. Tests type into the title
 * and rich content fields, hand a picture back through onActivityResult, press submit and confirm
 * the category dialog. They then check the recorded upload and publish parameters, toasts, whether
 * the screen finishes, and the draft read back after a pause.
 */
package com.yb.ballworld.information.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.dialog.StringSelectDialog;
import com.yb.ballworld.information.ui.home.utils.EditDataUtil;
import com.yb.ballworld.information.ui.home.vm.PublishArticleVM;
import com.yb.ballworld.information.ui.home.widget.bfrich.RichTextEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

/**
 * An article with an inline image is published after its category and its upload.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleActivityTest {

    /**
     * A new instance comes from TestBackend.start() in each setUp and is stopped in tearDown, so
     * canned answers and recorded requests are set up per test.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Answered before any activity is built, since the screen asks for categories as it
        // starts; the single id 7 is what a picture's publish later sends as categoryId.
        backend.answer("/qiutx-news/app/news/category/list", "[{\"id\":\"7\",\"name\":\"足球\"}]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private PublishArticleActivity open() throws Exception {
        // setup() takes the activity through create, start and resume; the category list then
        // arrives asynchronously, hence the wait below.
        PublishArticleActivity activity = Robolectric.buildActivity(PublishArticleActivity.class).setup().get();
        // a picture's publish asks for a category from the loaded list
        TestBackend.await(() -> !activity.getCategoryList().isEmpty());
        return activity;
    }

    @Test
    public void publishesWithTheUploadedImage() throws Exception {
        // The upload answer carries both imgUrl and preImgUrl; only imgUrl is expected in the
        // published content.
        backend.answer("/upload", "{\"imgUrl\":\"http://img/1.jpg\",\"preImgUrl\":\"http://img/p1.jpg\"}");
        backend.answer(PublishArticleVM.PUBLISH, "\"ok\"");
        AtomicReference<Boolean> refreshed = new AtomicReference<>();
        // observeForever keeps the observer active without a lifecycle owner, so the refresh event
        // is still caught while the activity finishes.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observeForever(refreshed::set);
        PublishArticleActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_publish_title)).setText("Derby day");
        activity.getContentEditText().setText("Kick-off at eight");
        // 17 is the length of "Kick-off at eight", so the cursor sits at the end and the picture
        // lands after the whole text.
        activity.getContentEditText().setSelection(17);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pitch.jpg");
        // Three bytes are enough here; the screen only needs a readable file behind the URI.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        activity.onActivityResult(23, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // the picture is inserted off the main thread; the title and text alone enable the button
        RichTextEditor editor = activity.findViewById(R.id.et_new_content);
        TestBackend.await(() -> EditDataUtil.getLocalImages(editor).size() == 1 && activity.findViewById(R.id.tv_publish_submit).isEnabled());

        // Submitting with a picture leads to the category dialog, which appears asynchronously, so
        // its fragment is awaited by tag before it is used.
        activity.findViewById(R.id.tv_publish_submit).performClick();
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog") != null);
        StringSelectDialog dialog = (StringSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog");
        // Confirming keeps the dialog's selection, which here can only be the one loaded category,
        // id 7.
        dialog.requireView().findViewById(R.id.tv_dialog_season_confirm).performClick();
        TestBackend.await(() -> backend.lastRequest(PublishArticleVM.PUBLISH) != null);

        BackendStandIn.Recorded upload = backend.lastRequest("/upload");
        assertEquals("image", upload.param("type"));
        BackendStandIn.Recorded publish = backend.lastRequest(PublishArticleVM.PUBLISH);
        assertEquals("Derby day", publish.param("title"));
        assertEquals("7", publish.param("categoryId"));
        // The local file path in the editor is replaced by the uploaded imgUrl, wrapped in an img
        // tag right after the text typed before the picture.
        assertEquals("Kick-off at eight<img src=\"http://img/1.jpg\"/>", publish.param("content"));
        // Finishing, the refresh event and the success toast all follow the "ok" publish answer.
        TestBackend.await(activity::isFinishing);
        assertEquals(Boolean.TRUE, refreshed.get());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_publish_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedPublishShowsTheServersMessageAndKeepsTheDraft() throws Exception {
        // answerEnvelope makes the publish reply a failure with code 500 and this message, which
        // the screen must toast as given.
        backend.answerEnvelope(PublishArticleVM.PUBLISH, 500, "标题含敏感词");
        // Built without open(), so there is no category wait; a text-only article reaches the
        // publish request without any category dialog.
        ActivityController<PublishArticleActivity> controller = Robolectric.buildActivity(PublishArticleActivity.class).setup();
        PublishArticleActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_publish_title)).setText("Derby day");
        activity.getContentEditText().setText("Kick-off at eight");
        activity.findViewById(R.id.tv_publish_submit).performClick();

        TestBackend.await(() -> "标题含敏感词".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Pausing writes the draft; getPublishVideoData reads it back, still holding the content
        // of the refused article.
        controller.pause();
        assertEquals("Kick-off at eight", activity.getPublishVideoData().getContent());
    }

    @Test
    public void refusesAnEmptyTitleAndClosesEmptyWithoutAsking() throws Exception {
        PublishArticleActivity activity = open();
        activity.getContentEditText().setText("Only content");
        // The button is disabled with content but no title, yet performClick still runs the click
        // handler, which is what shows the title toast.
        assertFalse(activity.findViewById(R.id.tv_publish_submit).isEnabled());

        activity.findViewById(R.id.tv_publish_submit).performClick();
        // Checked without waiting: the title check runs synchronously inside the click, before any
        // request.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_input_title), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(PublishArticleVM.PUBLISH));

        activity.getContentEditText().setText("");
        // With title and content both empty, back finishes at once; no leave dialog has to be
        // answered.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discardingOnLeaveKeepsNoDraft() throws Exception {
        ActivityController<PublishArticleActivity> controller = Robolectric.buildActivity(PublishArticleActivity.class).setup();
        PublishArticleActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_publish_title)).setText("Half-time notes");
        // A non-empty title makes back ask before leaving instead of finishing.
        activity.onBackPressed();
        // The leave dialog comes from the base library's layout; its cancel button is the discard
        // choice.
        ShadowDialog.getLatestDialog().findViewById(com.yb.ballworld.baselib.R.id.tv_dialog_cancel).performClick();
        assertTrue(activity.isFinishing());
        // The pause after discarding must not save, so the stored draft reads back as null.
        controller.pause();
        assertNull(activity.getPublishVideoData());
    }

    @Test
    public void leavingSavesADraftWhoseTitleTextAndPicturesTheNextScreenShows() throws Exception {
        ActivityController<PublishArticleActivity> controller = Robolectric.buildActivity(PublishArticleActivity.class).setup();
        PublishArticleActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_publish_title)).setText("Half-time notes");
        activity.getContentEditText().setText("Two goals");
        // 9 is the length of "Two goals", putting the picture at the end of that text.
        activity.getContentEditText().setSelection(9);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goal.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        activity.onActivityResult(23, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        RichTextEditor editor = activity.findViewById(R.id.et_new_content);
        TestBackend.await(() -> EditDataUtil.getLocalImages(editor).size() == 1);
        // Text typed after the picture goes into the editor's second field, getEditText2.
        editor.getEditText2().setText("then a red card");
        controller.pause();

        // open() also waits for categories; the new screen restores the draft saved by the pause
        // above.
        PublishArticleActivity next = open();
        assertEquals("Half-time notes", ((EditText) next.findViewById(R.id.et_publish_title)).getText().toString());
        // The restored content keeps the local file path in the img tag, since nothing was
        // uploaded.
        assertEquals("Two goals<img src=\"" + image.getPath() + "\"/>then a red card",
                EditDataUtil.getEditContent(next.findViewById(R.id.et_new_content)));
        // the restored field below the picture counts what is typed into it
        ((RichTextEditor) next.findViewById(R.id.et_new_content)).getEditText2().append("again");
        // 29 is 9 for "Two goals" plus 15 for "then a red card" plus 5 for "again"; the picture
        // adds nothing to the count, and 5000 is the limit shown.
        assertEquals("29/5000", ((TextView) next.findViewById(R.id.tv_publish_count)).getText().toString());
    }
}
