/*
 * Opens the main activity, selects its first bottom tab and checks that the label tabs at the top
 * come from the server's label list. The backend answer and the stored menu config must be in
 * place before the activity is built, because setup() creates and shows it at once.
 */
package com.yb.ballworld.material.view.ui.home;

import static org.junit.Assert.assertEquals;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.entity.MainTab;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.widget.TabSelector;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.information.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MaterialHomeFragmentTest {

    @Test
    public void theHomeTabShowsTheLabelTabsOfTheServer() throws Exception {
        // Started inside the test and stopped on its last line, not in @Before and @After.
        BackendStandIn backend = TestBackend.start();
        // Two labels, so the tab strip should settle at exactly two tabs, in the server's order.
        backend.answer("/qiutx-news/app/news/lable/list", "{\"customLables\":["
                + "{\"id\":\"1\",\"name\":\"头条\",\"lableType\":0},"
                + "{\"id\":\"6\",\"name\":\"NBA\",\"lableType\":0}]}");
        // The menu order is written and then loaded before the activity is built.
        SpUtil.putString("SP_MENU_CONFIG", "[\"4\",\"1\"]");
        MenuConfigHelper.getInstance().load();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        TabSelector<MainTab> selector = main.findViewById(com.pelrorex.douqiu.R.id.tab_selector);
        // Clicking the first selector child opens the home tab, whose page asks the backend for
        // labels.
        selector.getChildAt(0).performClick();

        SlidingTabLayout tabs = main.findViewById(R.id.xtablayout_info);
        // The first child of the SlidingTabLayout holds one view per tab. Waiting for two children
        // waits out the asynchronous label request.
        TestBackend.await(() -> ((android.view.ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
        assertEquals("头条", tabs.getTitleView(0).getText().toString());
        assertEquals("NBA", tabs.getTitleView(1).getText().toString());
        backend.stop();
    }
}
