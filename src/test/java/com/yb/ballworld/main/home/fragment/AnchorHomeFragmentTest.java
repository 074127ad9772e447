/*
 * Drives the main screen's live tab through Robolectric against a BackendStandIn started fresh for
 * every test and stopped afterwards. openLiveTab stores a menu configuration, loads it, builds
 * MainNewActivity and pulls the AnchorHomeFragment out of its fragment manager. One test answers
 * the list path and checks the rows and the room a tap opens. The other leaves the list
 * unanswered, so the first load fails, then answers it and retries through the placeholder.
 */
package com.yb.ballworld.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.liveroom.activity.PCLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * The main screen's 直播 tab against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorHomeFragmentTest {
    private static final String LIST = "/live-product/anonymous/v6/app/live/list";

    private BackendStandIn backend;
    private MainNewActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the main screen with the anchor tab and returns its page. */
    private AnchorHomeFragment openLiveTab() {
        // The menu list is written and loaded before the activity is built, so the main screen
        // sees a configuration that includes the anchor tab when it creates its pages.
        SpUtil.putString("SP_MENU_CONFIG", "[\"1\",\"2\",\"5\"]");
        MenuConfigHelper.getInstance().load();
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // findFirst().get() throws if no AnchorHomeFragment was added, so a menu configuration
        // without the tab fails here rather than later.
        return (AnchorHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnchorHomeFragment).findFirst().get();
    }

    private static TextView placeholderText(AnchorHomeFragment page) {
        // The placeholder's text is its child at index 1; both tests read state messages from it.
        return (TextView) ((android.view.ViewGroup) page.getView().findViewById(R.id.placeholder)).getChildAt(1);
    }

    @Test
    public void theLiveTabListsTheRoomsAndATapOpensTheTappedRoom() throws Exception {
        backend.answer(LIST, "[{\"anchorId\":\"41\",\"nickname\":\"甲\",\"liveStatus\":\"1\"},"
                + "{\"anchorId\":\"42\",\"nickname\":\"乙\",\"liveStatus\":\"0\"}]");
        RecyclerView list = openLiveTab().getView().findViewById(R.id.recyclerView);
        // Loading is asynchronous, so the adapter is polled until both answered anchors arrive
        // before any view is inspected.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // Robolectric does not lay out a RecyclerView by itself; measuring and laying it out at
        // 1080 by 2000 creates the child views for both rows, which getChildAt reads next.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("甲", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("直播中", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        // liveStatus "1" and "0" in the answer map to the two status texts checked on rows 0 and
        // 1.
        assertEquals("未开播", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        list.getChildAt(1).performClick();
        // The room is started asynchronously after the click, so the next started activity is
        // polled before it is taken.
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(PCLiveActivity.class.getName(), room.getComponent().getClassName());
        // The second row was tapped, so the launched room carries anchor "42", not "41".
        assertEquals("42", ((LiveParams) room.getSerializableExtra(LiveLauncher.KEY_PARAMS)).getAnchorId());
    }

    @Test
    public void aFailedListOffersARetryAndAnEmptyListShowsTheEmptyPlaceholder() throws Exception {
        AnchorHomeFragment page = openLiveTab();
        // Nothing is answered for the list path yet, so the first load fails and the placeholder
        // offers a retry.
        TestBackend.await(() -> "网络不给力，点击重试".contentEquals(placeholderText(page).getText()));
        backend.answer(LIST, "[]");
        // A click on the placeholder reloads; the list is now answered with an empty array, which
        // must give the empty text and leave the placeholder visible.
        page.getView().findViewById(R.id.placeholder).performClick();
        TestBackend.await(() -> "暂无数据".contentEquals(placeholderText(page).getText()));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.placeholder).getVisibility());
    }
}
