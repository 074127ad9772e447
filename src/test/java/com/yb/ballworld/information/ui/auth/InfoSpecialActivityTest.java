package com.yb.ballworld.information.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.information.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;

/**
 * The certification screen as the 我的 tab's entry opens it (by its ARouter path).
 */
@RunWith(RobolectricTestRunner.class)
public class InfoSpecialActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Navigation needs a host to start from, so a plain Activity is built first. Robolectric only
     * records the intent the route would start, and that intent then builds the real screen with
     * whatever extras the route adds.
     */
    private static InfoSpecialActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/INFORMATION/InfoSpecialActivity").navigation(host);
        return Robolectric.buildActivity(InfoSpecialActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Picks the files through the grid's last ("add") cell. */
    private static void pick(InfoSpecialActivity activity, String... files) throws Exception {
        RecyclerView images = activity.findViewById(R.id.rvAuthImg);
        // The cell count is taken before picking, so the wait at the end can tell when exactly
        // files.length new cells have appeared.
        int shown = images.getChildCount();
        // Clicking the add cell must start an ACTION_GET_CONTENT chooser for a result, and the
        // next lines check that before answering it.
        images.getChildAt(shown - 1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Each picked file is a real three-byte file in a fresh temp directory, so the upload has
        // actual content to read; the names keep the order given.
        File dir = Files.createTempDirectory("auth").toFile();
        ClipData clip = null;
        for (String file : files) {
            Uri uri = Uri.fromFile(Files.write(new File(dir, file).toPath(), new byte[]{1, 2, 3}).toFile());
            // The first URI creates the ClipData and later ones are added as items, which is how a
            // multi-select chooser returns several files in one result.
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the chooser's result to the activity as RESULT_OK carrying the clip, as a real
        // chooser would on return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        TestBackend.await(() -> images.getChildCount() == shown + files.length);
    }

    @Test
    public void savesThenSubmitsTheReviewWithTwoPickedPicturesAndTheSmsCode() throws Exception {
        // Only get, upload, save and update are answered. Every upload returns the same URL, so
        // both image fields of the update are expected to hold that URL.
        backend.answer("/qiutx-news/special_review/get", "{\"name\":\"张三\"}")
                .answer("/upload", "{\"imgUrl\":\"http://img/u.png\"}")
                .answer("/qiutx-news/special_review/save", "{}")
                .answer("/qiutx-news/special_review/update", "{}");
        InfoSpecialActivity activity = open();
        TextView name = activity.findViewById(R.id.tvSpecialName);
        // Waiting for the loaded name proves the get request finished; the same name must come
        // back unchanged in the update body.
        TestBackend.await(() -> "张三".contentEquals(name.getText()));
        pick(activity, "main.png", "extra.png");

        ((EditText) activity.findViewById(R.id.etSpecialCode)).setText("135790");
        activity.findViewById(R.id.tvSpecialSave).performClick();
        // Save is expected to upload both pictures and confirm with this toast before submit is
        // pressed.
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tvSpecialSubmit).performClick();
        // Submit runs asynchronously, so the test waits until the update request is recorded
        // before counting uploads.
        TestBackend.await(() -> backend.lastRequest("/qiutx-news/special_review/update") != null);
        // the pictures are uploaded once, by the save
        assertEquals(2, backend.requests().stream().filter(r -> r.path().equals("/upload")).count());
        JsonObject body = backend.lastRequest("/qiutx-news/special_review/update").json().getAsJsonObject();
        assertEquals("张三", body.get("name").getAsString());
        assertEquals("http://img/u.png", body.get("imgUrl").getAsString());
        assertEquals("http://img/u.png", body.get("otherImgUrls").getAsString());
        assertEquals("135790", body.get("code").getAsString());
    }

    @Test
    public void aRefusedPictureIsUploadedOnTheNextSaveAndARemovedOneIsNotSent() throws Exception {
        // The first upload answer is a 500 envelope, so the first save ends with the envelope's
        // message shown as a toast.
        backend.answerEnvelope("/upload", 500, "上传失败")
                .answer("/qiutx-news/special_review/save", "{}")
                .answer("/qiutx-news/special_review/update", "{}");
        InfoSpecialActivity activity = open();
        pick(activity, "back.png");
        activity.findViewById(R.id.tvSpecialSave).performClick();
        TestBackend.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));

        // Answering /upload again replaces the failing answer, and the picture that failed is
        // expected to be uploaded on this second save.
        backend.answer("/upload", "{\"imgUrl\":\"back.png\"}");
        activity.findViewById(R.id.tvSpecialSave).performClick();
        TestBackend.await(() -> backend.lastRequest("/qiutx-news/special_review/save") != null);
        assertEquals("back.png", backend.lastRequest("/qiutx-news/special_review/save").json().getAsJsonObject().get("imgUrl").getAsString());

        RecyclerView images = activity.findViewById(R.id.rvAuthImg);
        // Deleting the first cell removes back.png and leaves only the add cell, which is why the
        // child count drops to one.
        images.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        TestBackend.await(() -> images.getChildCount() == 1);
        backend.answer("/upload", "{\"imgUrl\":\"licence.png\"}");
        // licence.png is now the only picture, so submit must upload it and send it as imgUrl with
        // no otherImgUrls field at all.
        pick(activity, "licence.png");
        activity.findViewById(R.id.tvSpecialSubmit).performClick();
        TestBackend.await(() -> backend.lastRequest("/qiutx-news/special_review/update") != null);
        JsonObject body = backend.lastRequest("/qiutx-news/special_review/update").json().getAsJsonObject();
        assertEquals("licence.png", body.get("imgUrl").getAsString());
        assertNull(body.get("otherImgUrls"));
        // Three uploads in total: the refused one, back.png on the second save and licence.png on
        // submit; the removed picture is not sent again.
        assertEquals(3, backend.requests().stream().filter(r -> r.path().equals("/upload")).count());
    }

    @Test
    public void submittingWithoutAPictureAsksForOne() {
        InfoSpecialActivity activity = open();
        // No picture is picked and no answer is set, so the check must fail before any request;
        // the toast is read at once, without waiting.
        activity.findViewById(R.id.tvSpecialSubmit).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
