/*
 * Follows the news detail through three entries. The first is a push opened while the app is not
 * running, the second a detail opened from the main screen whose comment check reports an ended
 * session, and the third a detail opened from a plain activity whose comment reaches the publish
 * endpoint. Robolectric records started activities instead of launching them, so each flow takes
 * the recorded intent from one built activity and builds the next from it.
 */
package com.yb.ballworld.information.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.constant.SpCons;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.pelrorex.douqiu.xmsport.ui.splash.SplashActivity;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.data.AppDatabase;
import com.yb.ballworld.common.data.entity.NewsEntity;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.utils.NavigateToDetailUtil;
import com.yb.ballworld.information.ui.home.vm.PublishCommentVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.FutureTask;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    private Application app;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewsPushWhileTheAppIsNotRunningEndsOnThatNewsMarkedRead() throws Exception {
        // The agreement flag and menu config are stored before the push because the splash and
        // main screens read them; the helper is reloaded to pick up the stored value.
        SpCons.putAgreement(app, true);
        SpUtil.putString("SP_MENU_CONFIG", "[\"2\"]");
        MenuConfigHelper.getInstance().load();
        // The only running process reported belongs to another app, so the app is seen as not
        // running when the push is opened.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("other", 1, null)));
        // The broadcast is limited to this package, and its push extra carries id 41, which the
        // detail is expected to mark read.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":3,\"id\":41,\"source\":1}"));
        // Idling the main looper delivers the broadcast, whose receiver is expected to start the
        // splash activity recorded on the application.
        shadowOf(Looper.getMainLooper()).idle();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The looper clock is advanced three seconds in one-second steps so the splash's timed
        // work runs and the splash finishes.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TestBackend.await(splash::isFinishing);
        // The main screen, built from the splash's intent, is expected to forward the push
        // straight on to the news detail.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Robolectric.buildActivity(NewsDetailActivity.class, detail).setup();

        // The query runs as a FutureTask on the database's own disk executor, and blocking on get
        // returns the stored entity for id 41.
        AppDatabase db = AppDatabase.getDatabase(AppContext.getContext());
        FutureTask<NewsEntity> read = new FutureTask<>(() -> db.newsDao().loadById("41"));
        db.getDbExecutors().diskIO().execute(read);
        assertTrue(read.get().isRead());
    }

    @Test
    public void anEndedSessionOnTheCommentCheckClosesTheNewsDetail() throws Exception {
        // The comment check is answered with an envelope of code 9529 and message gone; the detail
        // is expected to toast that message and finish.
        backend.answerEnvelope("/qiutx-news/app/prophecy/inspection/comment", 9529, "gone");
        SpUtil.putString("SP_MENU_CONFIG", "[\"2\"]");
        MenuConfigHelper.getInstance().load();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Opens the detail for news 42 from the main screen, and the recorded intent then builds
        // the detail.
        NavigateToDetailUtil.toDetail(main, 1, "42", null, 0, 0);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_input_message).setText("Nice goal");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_send).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("gone"));
        // Half a second of looper time lets any delayed finish run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aHotNewsItemOpensItsDetailWhoseInputCommentsOnThatNews() throws Exception {
        // Here the comment check passes, so sending goes on to the publish request, which is
        // answered with an object holding id 56.
        backend.answer("/qiutx-news/app/prophecy/inspection/comment", "\"ok\"");
        backend.answer(PublishCommentVM.PUBLISH_COMMENT, "{\"id\":56}");
        // A plain AppCompatActivity is the starting screen here, so the detail is shown to need
        // nothing from the main screen.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigateToDetailUtil.toDetail(home, 1, "42", null, 0, 0);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_input_message).setText("Nice goal");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_send).performClick();
        TestBackend.await(() -> backend.lastRequest(PublishCommentVM.PUBLISH_COMMENT) != null);
        // The publish request carries the detail's news id and the typed text as parameters.
        assertEquals("42", backend.lastRequest(PublishCommentVM.PUBLISH_COMMENT).param("newsId"));
        assertEquals("Nice goal", backend.lastRequest(PublishCommentVM.PUBLISH_COMMENT).param("content"));
    }
}
