/*
 * Covers the video publish screen against the local test backend. setUp answers one category, id
 * 3, builds the screen, hands a small video file back through onActivityResult, waits for the
 * preview card, and fills title and description. Submitting uploads the video, then the category
 * dialog opens, and confirming it publishes with the uploaded address as playUrl. The other tests
 * cover a refused publish, a missing upload answer, empty content and the draft a pause leaves
 * behind.
 */
package com.yb.ballworld.information.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.dialog.StringSelectDialog;
import com.yb.ballworld.information.ui.home.vm.PublishArticleVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;

/**
 * A picked video is previewed, uploaded, given a category and submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoActivityTest {

    private BackendStandIn backend;
    private PublishVideoActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.answer("/qiutx-news/app/news/category/list", "[{\"id\":\"3\",\"name\":\"集锦\"}]");
        activity = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        // Ensures the category list was requested before the video is handed over.
        TestBackend.await(() -> backend.lastRequest("/qiutx-news/app/news/category/list") != null);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goal.mp4");
        Files.write(video.toPath(), new byte[]{9, 8, 7});
        // The video is delivered under request code 5091; the preview card becoming visible shows
        // the screen accepted it.
        activity.onActivityResult(5091, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TestBackend.await(() -> activity.findViewById(R.id.cv_publish_video).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_publish_title)).setText("Top goals");
        ((EditText) activity.findViewById(R.id.et_input_av_content)).setText("Five of the best");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void uploadsThenSubmitsWithTheChosenCategory() throws Exception {
        // The upload reply's imgUrl field carries the video address that publish later sends as
        // playUrl.
        backend.answer("/upload", "{\"imgUrl\":\"http://video/goal.mp4\"}");
        backend.answer(PublishArticleVM.PUBLISH, "\"ok\"");

        activity.findViewById(R.id.tv_publish_submit).performClick();
        // Once the dialog shows, the upload has already been sent, which the next assertion relies
        // on.
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog") != null);
        assertEquals("video", backend.lastRequest("/upload").param("type"));
        StringSelectDialog dialog = (StringSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog");
        dialog.requireView().findViewById(R.id.tv_dialog_season_confirm).performClick();
        TestBackend.await(activity::isFinishing);

        BackendStandIn.Recorded publish = backend.lastRequest(PublishArticleVM.PUBLISH);
        assertEquals("Top goals", publish.param("title"));
        assertEquals("Five of the best", publish.param("content"));
        assertEquals("http://video/goal.mp4", publish.param("playUrl"));
        // The one loaded category, id 3, is the one confirmed.
        assertEquals("3", publish.param("categoryId"));
    }

    @Test
    public void aRefusedPublishShowsTheServersMessageOnce() throws Exception {
        backend.answer("/upload", "{\"imgUrl\":\"http://video/goal.mp4\"}");
        backend.answerEnvelope(PublishArticleVM.PUBLISH, 500, "视频含有水印");

        activity.findViewById(R.id.tv_publish_submit).performClick();
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog") != null);
        // Toasts are counted after the dialog opens, so the check below covers only what follows
        // the refused publish.
        int toasts = ShadowToast.shownToastCount();
        StringSelectDialog dialog = (StringSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("StringSelectDialog");
        dialog.requireView().findViewById(R.id.tv_dialog_season_confirm).performClick();
        TestBackend.await(() -> "视频含有水印".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast, the server's message, follows the refusal.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedUploadSubmitsNothing() throws Exception {
        // No /upload answer is primed, so the upload fails; startsWith allows extra text after the
        // failure message.
        activity.findViewById(R.id.tv_publish_submit).performClick();
        String fail = RuntimeEnvironment.getApplication().getString(R.string.info_upload_video_fail);
        // String.valueOf turns a missing toast into "null" so the check never throws while
        // waiting.
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(fail));
        assertNull(backend.lastRequest(PublishArticleVM.PUBLISH));
    }

    @Test
    public void refusesEmptyContentAndKeepsTheDraftOfAClosedVideo() throws Exception {
        ((EditText) activity.findViewById(R.id.et_input_av_content)).setText("");
        activity.findViewById(R.id.tv_publish_submit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_input_content_not_null), ShadowToast.getTextOfLatestToast());
        // Empty content is rejected inside the click, before any upload is attempted.
        assertNull(backend.lastRequest("/upload"));

        ((EditText) activity.findViewById(R.id.et_input_av_content)).setText("Saved for later");
        // onPause is called directly to save the draft.
        activity.onPause();
        // A fresh screen restores both the description and the picked video, whose preview card
        // shows again.
        PublishVideoActivity next = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        assertEquals("Saved for later", ((EditText) next.findViewById(R.id.et_input_av_content)).getText().toString());
        assertTrue(next.findViewById(R.id.cv_publish_video).getVisibility() == View.VISIBLE);
    }
}
