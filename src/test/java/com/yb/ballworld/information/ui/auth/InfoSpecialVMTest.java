package com.yb.ballworld.information.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.information.ui.auth.data.SpecialReviewBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * The "special" author certification: load the review, SMS code, upload pictures, save or submit.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoSpecialVMTest {

    private BackendStandIn backend;
    private InfoSpecialVM vm;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // A new view model for each test, so LiveData values set in one test are never read by the
        // next.
        vm = new InfoSpecialVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loadsTheReviewFromTheEnvelopeAndSendsTheCodeWithType4() throws Exception {
        backend.answer("/qiutx-news/special_review/get", "{\"name\":\"张三\",\"imgUrl\":\"http://img/a.png\"}");
        vm.loadReview();
        TestBackend.await(() -> vm.reviewData.getValue() != null);
        assertEquals("张三", vm.reviewData.getValue().getData().getName());

        // The code endpoint answers with a bare JSON string, and the view model is expected to
        // report status 0 for it.
        backend.answer("/qiutx-sms/sms/send/code", "\"ok\"");
        vm.sendPhoneCode("13800000000", "86");
        TestBackend.await(() -> vm.phoneCodeEvent.getValue() != null);
        assertEquals(0, vm.phoneCodeEvent.getValue().getData().getStatus());
        BackendStandIn.Recorded sms = backend.lastRequest("/qiutx-sms/sms/send/code");
        // The SMS request carries a JSON body whose type is 4 for this flow, sent together with
        // the area number.
        assertEquals("4", sms.json().getAsJsonObject().get("type").getAsString());
        assertEquals("86", sms.json().getAsJsonObject().get("areaNo").getAsString());
    }

    @Test
    public void uploadsTheMainThenTheExtraPicturesAndSubmits() throws Exception {
        backend.answer("/upload", "{\"imgUrl\":\"http://img/u.png\"}");
        backend.answer("/qiutx-news/special_review/update", "{}");
        File dir = Files.createTempDirectory("auth").toFile();
        List<File> files = new ArrayList<>();
        for (String name : new String[]{"main.png", "extra.png"}) {
            File f = new File(dir, name);
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            files.add(f);
        }
        // The bean already holds one extra picture URL, to show that new uploads are appended to
        // it rather than replacing it.
        SpecialReviewBean bean = new Gson().fromJson("{\"otherImgUrls\":\"http://img/old.png\"}", SpecialReviewBean.class);
        // The first file becomes the main picture and the rest are appended to otherImgUrls with
        // commas, giving old.png followed by u.png.
        vm.submitWithPictures(files, bean);
        TestBackend.await(() -> vm.authSubmitData.getValue() != null);

        LiveDataResult<?> result = vm.authSubmitData.getValue();
        assertTrue(result.isSuccess());
        assertEquals(2, backend.requests().stream().filter(r -> r.path().equals("/upload")).count());
        com.google.gson.JsonObject body = backend.lastRequest("/qiutx-news/special_review/update").json().getAsJsonObject();
        assertEquals("http://img/u.png", body.get("imgUrl").getAsString());
        assertEquals("http://img/old.png,http://img/u.png", body.get("otherImgUrls").getAsString());
    }

    @Test
    public void savesWithoutUploadWhenTheMainPictureIsSetAndRefusesWithoutAnyPicture() throws Exception {
        backend.answer("/qiutx-news/special_review/save", "{}");
        // imgUrl is already set and operateType is save, so the view model is expected to post to
        // the save path without any upload.
        SpecialReviewBean saved = new Gson().fromJson("{\"imgUrl\":\"http://img/a.png\",\"operateType\":\"save\"}", SpecialReviewBean.class);
        vm.submitWithPictures(new ArrayList<>(), saved);
        TestBackend.await(() -> vm.authSubmitData.getValue() != null);
        assertTrue(vm.authSubmitData.getValue().isSuccess());
        // lastRequest returns null for a path never called, which proves no upload was made.
        assertNull(backend.lastRequest("/upload"));

        // An empty bean and an empty file list fail with the picture prompt, and the error value
        // is read immediately, without waiting.
        vm.submitWithPictures(new ArrayList<>(), new SpecialReviewBean());
        assertFalse(vm.authSubmitData.getValue().isSuccess());
        assertEquals("请选择图片", vm.authSubmitData.getValue().getErrorMsg());
    }
}
