package com.yb.ballworld.information.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.entity.MainTab;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.widget.TabSelector;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.detail.NewsDetailActivity;
import com.yb.ballworld.information.ui.home.vm.InfoTabVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

/**
 * The label pages of the main screen's 首页 tab against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoNewsListFragmentTest {

    private BackendStandIn backend;
    /**
     * Kept as a controller rather than the activity alone, so the test can pause and resume it
     * around opening the detail.
     */
    private ActivityController<MainNewActivity> main;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // the 首页 tab and the hot list (13) on
        SpUtil.putString("SP_MENU_CONFIG", "[\"4\",\"1\",\"13\"]");
        MenuConfigHelper.getInstance().load();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the 首页 tab on one label and returns the list of its page. */
    private RecyclerView openLabel(String lable) throws Exception {
        // The label list holds exactly the label given, so that label's page is the one opened.
        backend.answer(InfoTabVM.INFO_TAB_LABLES, "{\"customLables\":[" + lable + "]}");
        main = Robolectric.buildActivity(MainNewActivity.class).setup();
        TabSelector<MainTab> selector = main.get().findViewById(com.pelrorex.douqiu.R.id.tab_selector);
        // The first tab is clicked, and the page's list exists only once that tab's content has
        // been created, hence the wait for rv_info_news.
        selector.getChildAt(0).performClick();
        TestBackend.await(() -> main.get().findViewById(R.id.rv_info_news) != null);
        return main.get().findViewById(R.id.rv_info_news);
    }

    /** Lays the list out and returns its row (header included) at index. */
    private static View row(RecyclerView list, int index) {
        // A height spec of 0 is UNSPECIFIED with size 0. The list is then laid out 2000 pixels
        // tall, so the few rows in these tests all get children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(index);
    }

    private int titleColor(RecyclerView list, int index) {
        return ((TextView) row(list, index).findViewById(R.id.tv_news_title)).getCurrentTextColor();
    }

    @Test
    public void aLabelListsItsNewsAndATappedItemShowsReadOnceBack() throws Exception {
        // Two news items: 101 with showType 0 and 102 with showType 1, whose row is expected to
        // include a cover image view.
        backend.answer(InfoTabVM.INFO_NEWS_LIST, "{\"news\":{\"list\":["
                + "{\"id\":\"101\",\"title\":\"甲\",\"showType\":0,\"user\":{\"type\":1}},"
                + "{\"id\":\"102\",\"title\":\"乙\",\"showType\":1,\"coverImg\":\"\",\"user\":{\"type\":1}}]}}");
        RecyclerView list = openLabel("{\"id\":\"7\",\"name\":\"头条\",\"lableType\":0,\"sportType\":\"1\"}");
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The news list is requested with the label's id, 7, as the lableId parameter.
        assertEquals("7", backend.lastRequest(InfoTabVM.INFO_NEWS_LIST).param("lableId"));
        assertEquals("甲", ((TextView) row(list, 0).findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("乙", ((TextView) row(list, 1).findViewById(R.id.tv_news_title)).getText().toString());
        assertNotNull(row(list, 1).findViewById(R.id.iv_news_cover));
        // Row 1's title color before opening is the unread color, and row 0, never opened, must
        // still have it at the end.
        int unread = titleColor(list, 1);

        row(list, 1).performClick();
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra(RouterIntent.KEY_ID));
        // The main screen is paused and resumed around building the detail, as when the detail
        // covers it. On return, the opened row is expected to restyle as read.
        main.pause();
        Robolectric.buildActivity(NewsDetailActivity.class, detail).setup();
        main.resume();
        // color_999999 is the read title color that the opened row must switch to.
        int read = ContextCompat.getColor(main.get(), R.color.color_999999);
        TestBackend.await(() -> titleColor(list, 1) == read);
        assertEquals(unread, titleColor(list, 0));
    }

    @Test
    public void aHotBulletForAMatchOpensTheMatchDetail() throws Exception {
        // An empty banner list is answered so the hot page's banner request succeeds; the wait
        // below then looks for the header's flipper.
        backend.answer("/qiutx-news/banner/find/position", "[]");
        backend.answer(InfoTabVM.INFO_NEWS_LIST, "{\"news\":{\"list\":[{\"id\":\"101\",\"title\":\"甲\"}]},"
                + "\"bulletBlocks\":[{\"title\":\"皇马对巴萨\",\"contentId\":\"900\",\"sportId\":1,"
                + "\"homeTeamId\":\"11\",\"guestTeamId\":\"12\"}]}");
        // This label, with lableType 2, is expected to get a header with the bullet flipper as row
        // 0 of its list.
        RecyclerView list = openLabel("{\"id\":\"5\",\"name\":\"热门\",\"lableType\":2}");
        TestBackend.await(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.viewflipper) != null);
        // The banner request's position parameter is the label id, 5.
        assertEquals("5", backend.lastRequest("/qiutx-news/banner/find/position").param("position"));

        ViewFlipper bullets = row(list, 0).findViewById(R.id.viewflipper);
        bullets.getChildAt(0).performClick();
        Intent match = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("com.yb.ballworld.score.ui.detail.activity.MatchDetailActivity", match.getComponent().getClassName());
        assertEquals("900", match.getStringExtra(RouterIntent.KEY_ID));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsAThreeImageRow() throws Exception {
        // No news-list answer is set yet, so the first load fails and the placeholder's second
        // child shows the retry text.
        RecyclerView list = openLabel("{\"id\":\"7\",\"name\":\"头条\",\"lableType\":0}");
        ViewGroup placeholder = main.get().findViewById(R.id.placeholder_info_news);
        TestBackend.await(() -> "网络不给力，点击重试".contentEquals(((TextView) placeholder.getChildAt(1)).getText()));

        backend.answer(InfoTabVM.INFO_NEWS_LIST, "{\"news\":{\"list\":[{\"id\":\"103\",\"title\":\"丙\",\"showType\":2,"
                + "\"imgUrls\":\"http://127.0.0.1/a.png,http://127.0.0.1/b.png,http://127.0.0.1/c.png\",\"user\":{\"type\":1}}]}}");
        // Clicking the placeholder retries the load, which now gets the answer set just above and
        // hides the placeholder.
        placeholder.performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, placeholder.getVisibility());
        // showType 2 with three comma-separated URLs is expected to bind a grid of exactly three
        // images.
        ViewGroup grid = row(list, 0).findViewById(R.id.ngv_news_imgs);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) grid.getChildAt(i)).getDrawable());
            // Every image cell is square: each cell's height equals the first cell's width.
            assertEquals(grid.getChildAt(0).getWidth(), grid.getChildAt(i).getHeight());
        }
    }
}
