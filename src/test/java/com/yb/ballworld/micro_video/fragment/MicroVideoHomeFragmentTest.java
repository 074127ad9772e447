/*
 * Drives the main screen through Robolectric to the home tab's second label tab and checks the
 * short-video feed shown there. setUp makes the backend serve two labels and stores a menu config
 * before MenuConfigHelper loads it, so the home tab is built with both label tabs. Each test
 * registers its own feed answer before opening the tab, because the page requests the feed as soon
 * as it is created. openMicroVideoTab waits for the label request to produce two tab titles before
 * clicking the second one. rowText forces a layout so that list rows exist to be read.
 */
package com.yb.ballworld.micro_video.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.yb.ballworld.common.base.CommonFragmentStateAdapter;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.information.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * The 首页 tab's 小视频 tab (label 29, short videos switched on) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroVideoHomeFragmentTest {
    /**
     * Feed endpoint; the paging test reads its pageNum and notIds query parameters from the last
     * recorded request.
     */
    private static final String PAGE = "/qiutx-news/app/v2/micro/videor/page";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.answer("/qiutx-news/app/news/lable/list", "{\"customLables\":["
                + "{\"id\":\"1\",\"name\":\"头条\",\"lableType\":0},"
                + "{\"id\":\"29\",\"name\":\"小视频\",\"lableType\":0}]}");
        // The config is written before load() is called, so the helper has it when it loads.
        SpUtil.putString("SP_MENU_CONFIG", "[\"4\",\"1\",\"8\"]");
        MenuConfigHelper.getInstance().load();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the main screen's 首页 tab, then its 小视频 tab, and returns that page's view. */
    private View openMicroVideoTab() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.pelrorex.douqiu.R.id.tab_selector)).getChildAt(0).performClick();
        SlidingTabLayout tabs = main.findViewById(R.id.xtablayout_info);
        // Tab titles sit in the layout's first child, so two children means both labels from setUp
        // have arrived.
        TestBackend.await(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
        tabs.getTitleView(1).performClick();
        ViewPager pager = main.findViewById(R.id.viewPager_info);
        // The click must have moved the pager to page 1 before that page's fragment is fetched;
        // requireView below throws if its view does not exist yet.
        assertEquals(1, pager.getCurrentItem());
        return ((CommonFragmentStateAdapter) pager.getAdapter()).getItem(1).requireView();
    }

    /** The text of a view in the list's row, laid out afresh. */
    private static String rowText(RecyclerView list, int row, int id) {
        // Forcing a measure and a layout into a 1080 by 4000 box makes the list bind child rows
        // for its current data, so getChildAt(row) finds the row counted from the top.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theTabListsTheVideosAndLikingTheSecondShowsItLiked() throws Exception {
        backend.answer(PAGE, "{\"totalPage\":1,\"list\":["
                + "{\"id\":\"v1\",\"userId\":\"u1\",\"title\":\"Goal\",\"user\":{\"nickname\":\"甲\"}},"
                + "{\"id\":\"v2\",\"userId\":\"u2\",\"title\":\"Save\",\"user\":{\"nickname\":\"乙\"}}]}");
        backend.answer("/qiutx-news/app/news/like/v2", "null");
        RecyclerView list = openMicroVideoTab().findViewById(R.id.recyclerView);
        // Waits until both videos of the answer reach the adapter.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Goal", rowText(list, 0, R.id.tv_video_title));
        assertEquals("Save", rowText(list, 1, R.id.tv_video_title));
        assertEquals("乙", rowText(list, 1, R.id.tv_video_author));

        // Liking the second row must change only that row's label to 已点赞 and send a POST to the
        // like endpoint; the first row keeps 点赞.
        list.getChildAt(1).findViewById(R.id.tv_video_like).performClick();
        TestBackend.await(() -> "已点赞".equals(rowText(list, 1, R.id.tv_video_like)));
        assertEquals("POST", backend.lastRequest("/qiutx-news/app/news/like/v2").method());
        assertEquals("点赞", rowText(list, 0, R.id.tv_video_like));

        // Clicking the row itself must lead to a request on the views endpoint; the test only
        // waits for that request to be recorded.
        list.getChildAt(1).performClick();
        TestBackend.await(() -> backend.lastRequest("/qiutx-news/app/micro/views/v2") != null);
    }

    @Test
    public void theEndOfAPagedFeedAsksForTheNextPageWithoutTheListedVideos() throws Exception {
        // With totalPage 2 and a single item, the list's end is in view while one page remains.
        backend.answer(PAGE, "{\"totalPage\":2,\"list\":[{\"id\":\"v1\",\"title\":\"Goal\"}]}");
        RecyclerView list = openMicroVideoTab().findViewById(R.id.recyclerView);
        // the one row leaves the list's end in view: the second (last) page is appended
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The follow-up request asks for page 2 and excludes the ids already listed as a JSON
        // array, so v1 is sent as ["v1"].
        assertEquals("2", backend.lastRequest(PAGE).param("pageNum"));
        assertEquals("[\"v1\"]", backend.lastRequest(PAGE).param("notIds"));
    }

    @Test
    public void aFailedFeedShowsTheErrorPlaceholder() throws Exception {
        // No feed answer is registered here, so the feed request fails and the page must show the
        // placeholder, whose second child holds the retry text.
        View page = openMicroVideoTab();
        TextView text = (TextView) ((ViewGroup) page.findViewById(R.id.placeholder)).getChildAt(1);
        TestBackend.await(() -> "网络不给力，点击重试".contentEquals(text.getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.placeholder).getVisibility());
    }
}
