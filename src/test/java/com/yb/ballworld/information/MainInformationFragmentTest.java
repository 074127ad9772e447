/*
 * Loads the information home fragment through its router path into a blank activity and checks the
 * tabs built from the backend's label list. setUp stores a menu config and loads it before each
 * test, and that config decides which labels are dropped. The first test traces labels to tab
 * titles and page types; the second covers the failure placeholder and its retry.
 */
package com.yb.ballworld.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.base.CommonFragmentStateAdapter;
import com.yb.ballworld.common.base.H5WebFragment;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.information.ui.home.view.InfoNewsListFragment;
import com.yb.ballworld.information.ui.home.view.InfoVideoListFragment;
import com.yb.ballworld.micro_video.fragment.MicroVideoHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * The information home as the code registers it (its ARouter path): one tab per server label,
 * each kind of label its own page, dropped where the menu config switches it off.
 */
@RunWith(RobolectricTestRunner.class)
public class MainInformationFragmentTest {

    private static final String PATH = "/qiutx-news/app/news/lable/list";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // short video (8), video list (11), Premier League (15) on; Serie A (16), hot list (13) off
        SpUtil.putString("SP_MENU_CONFIG", "[\"8\",\"11\",\"15\"]");
        // load reads the stored config, so the SpUtil write must come first for the fragment's
        // label filtering to see it.
        MenuConfigHelper.getInstance().load();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View open() {
        // Obtained through the router, not a constructor, so the route registration is exercised
        // too.
        MainInformationFragment fragment = (MainInformationFragment)
                ARouter.getInstance().build("/INFORMATION/MainInformationFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so requireView returns its view at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void buildsTheTabsFromTheServerLabels() throws Exception {
        // Seven labels go in and five tabs come out. 意甲 and 热门 are dropped by the config from
        // setUp. 短视频 becomes the short video page, 视频 with mediaType 1 the video list, the
        // lableType 1 label with a jumpUrl a web page, and plain lableType 0 labels news lists.
        backend.answer(PATH, "{\"customLables\":["
                + "{\"id\":\"29\",\"name\":\"短视频\",\"lableType\":0},"
                + "{\"id\":\"1\",\"name\":\"英超\",\"lableType\":0},"
                + "{\"id\":\"2\",\"name\":\"意甲\",\"lableType\":0},"
                + "{\"id\":\"3\",\"name\":\"视频\",\"lableType\":0,\"mediaType\":\"1\"},"
                + "{\"id\":\"4\",\"name\":\"活动\",\"lableType\":1,\"jumpUrl\":\"http://127.0.0.1/h5\"},"
                + "{\"id\":\"5\",\"name\":\"热门\",\"lableType\":2},"
                + "{\"id\":\"6\",\"name\":\"NBA\",\"lableType\":0}]}");
        View root = open();
        ViewPager pager = root.findViewById(R.id.viewPager_info);
        // The adapter is set only after the label reply arrives, so waiting for it waits for the
        // load.
        TestBackend.await(() -> pager.getAdapter() != null);
        assertTrue(backend.lastRequest(PATH) != null);

        SlidingTabLayout tabs = root.findViewById(R.id.xtablayout_info);
        String[] titles = {"短视频", "英超", "视频", "活动", "NBA"};
        // The tab strip's first child holds one view per tab, so its child count is the number of
        // tabs.
        assertEquals(titles.length, ((android.view.ViewGroup) tabs.getChildAt(0)).getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        CommonFragmentStateAdapter adapter = (CommonFragmentStateAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof MicroVideoHomeFragment);
        assertTrue(adapter.getItem(1) instanceof InfoNewsListFragment);
        assertTrue(adapter.getItem(2) instanceof InfoVideoListFragment);
        assertTrue(adapter.getItem(3) instanceof H5WebFragment);
        // The NBA label's page carries its id "6" as the "lableId" argument.
        assertEquals("6", adapter.getItem(4).getArguments().getString("lableId"));
        // 5 tabs: a third of them (1) kept off screen; the first tab selected
        assertEquals(1, pager.getOffscreenPageLimit());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void aFailureShowsNoNetAndRetryLoadsAgain() throws Exception {
        // A 500 envelope makes the label load fail, which shows the no-network text on the
        // placeholder.
        backend.answerEnvelope(PATH, 500, "server down");
        View root = open();
        View placeholder = root.findViewById(R.id.placeholder_new);
        TestBackend.await(() -> TestViews.hasText(placeholder, "网络不给力，点击重试"));

        // retry asks again; an empty label list shows "no data"
        backend.answer(PATH, "{\"customLables\":[]}");
        // Cleared so that the lastRequest check below can only pass on a request made by the retry
        // click.
        backend.clearRequests();
        placeholder.performClick();
        // An empty customLables list counts as a success with no tabs and is shown as the no-data
        // text.
        TestBackend.await(() -> TestViews.hasText(placeholder, "暂无数据"));
        assertTrue(backend.lastRequest(PATH) != null);
    }
}
