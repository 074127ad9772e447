/*
 * Exercises PublishCommentHelper on a bare AppCompatActivity against the local test backend.
 * checkAndPublish sends the text to the inspection route and, once that answers "ok", posts the
 * comment with the news and reply ids set in setUp. The result listener records the reported code
 * and the new comment id as one string, so a single reference shows whether publishing finished
 * and with what.
 */
package com.yb.ballworld.information.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.PublishCommentResBean;
import com.yb.ballworld.information.ui.home.vm.PublishCommentVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

/**
 * A comment goes through the content inspection, then is published.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishCommentHelperTest {

    private static final String INSPECTION = "/qiutx-news/app/prophecy/inspection/comment";
    private BackendStandIn backend;
    private PublishCommentHelper helper;
    /**
     * Written from the listener callback and read by the awaits, hence an AtomicReference.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        helper = new PublishCommentHelper(activity, 1);
        helper.setNewsId("n9");
        helper.setRefId("c4");
        // The cast assumes the listener's data is a PublishCommentResBean; only its comment id is
        // kept.
        helper.setOnPublishResultListener((type, code, data) -> result.set(code + ":" + ((PublishCommentResBean) data).getCommentId()));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void publishesAfterTheInspectionPasses() throws Exception {
        backend.answer(INSPECTION, "\"ok\"");
        backend.answer(PublishCommentVM.PUBLISH_COMMENT, "{\"id\":55,\"content\":\"Great save\"}");
        AtomicReference<String> refreshed = new AtomicReference<>();
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observeForever(refreshed::set);

        helper.checkAndPublish("Great save");
        TestBackend.await(() -> result.get() != null);

        // The inspection receives the raw text under the "text" parameter.
        assertEquals("Great save", backend.lastRequest(INSPECTION).param("text"));
        BackendStandIn.Recorded sent = backend.lastRequest(PublishCommentVM.PUBLISH_COMMENT);
        assertEquals("Great save", sent.param("content"));
        assertEquals("n9", sent.param("newsId"));
        // The refId set in setUp is sent as replyId.
        assertEquals("c4", sent.param("replyId"));
        // The part after the colon is 55, the id from the publish answer.
        assertEquals("1001:55", result.get());
        // A successful publish posts the news id on KEY_NEWS_COLLECTION.
        assertEquals("n9", refreshed.get());
    }

    @Test
    public void refusedTextSendsNothing() throws Exception {
        // The inspection route has no "ok" answer yet, so the text is refused with a toast and
        // nothing is published.
        helper.checkAndPublish("Buy now");
        TestBackend.await(() -> "您发布的内容有广告嫌疑，请重新编辑".equals(ShadowToast.getTextOfLatestToast()));

        // Empty text is refused synchronously, before any request, so no await is needed.
        helper.checkAndPublish("");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_input_content_not_null), ShadowToast.getTextOfLatestToast());

        backend.answer(INSPECTION, "\"ok\"");
        // 5001 copies of 'a', one past the 5000-character limit; the inspection is answered "ok"
        // first so that only the length can cause this refusal.
        helper.checkAndPublish(new String(new char[5001]).replace('\0', 'a'));
        TestBackend.await(() -> RuntimeEnvironment.getApplication().getString(R.string.info_pub_input_content)
                .equals(ShadowToast.getTextOfLatestToast()));
        // None of the three texts reached the publish route.
        assertNull(backend.lastRequest(PublishCommentVM.PUBLISH_COMMENT));
    }
}
