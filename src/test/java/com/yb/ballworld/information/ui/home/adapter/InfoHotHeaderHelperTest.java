/*
 * Attaches the hot-list header to an InfoNewsListAdapter through InfoHotHeaderHelper.attachHeader,
 * lays the list out, and clicks the banner and bullet views to check the intents they start.
 * header must be called after attachHeader, since it lays out the list and reaches the header
 * through the banner view. Each test builds its own adapter and list, so no header state is shared
 * between tests.
 */
package com.yb.ballworld.information.ui.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.hot.BulletBlocks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-news list header: the banner opens its link, each bullet opens its match or news, and
 * the header is replaced, not added to, on each call.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoHotHeaderHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the List of T type at run time, so one helper parses both banners and bullets.
     */
    private static <T> List<T> parse(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** Lays the list out and returns the header (the inflated item_head_view). */
    private View header(RecyclerView list) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1080, 1920));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idling the main looper runs any posted work before the views are checked.
        shadowOf(activity.getMainLooper()).idle();
        // findViewById searches the whole list, so the banner found is the one in the header row,
        // and its parent is the header.
        return (View) list.findViewById(R.id.convenientBanner).getParent();
    }

    @Test
    public void bannerAndBulletsOpenTheirTargets() {
        InfoNewsListAdapter adapter = new InfoNewsListAdapter(new ArrayList<>());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Only the banner's title and jump URL are asserted; the image URL is left empty.
        List<CommonBannerInfo> banners = parse("[{\"imgUrl\":\"\",\"title\":\"活动\",\"jumpUrl\":\"http://127.0.0.1/a\"}]",
                CommonBannerInfo.class);
        // The first bullet names both teams, while the second has only a content id and a blank
        // title.
        List<BulletBlocks> bullets = parse("[{\"title\":\"皇马对巴萨\",\"contentId\":\"900\",\"sportId\":1,"
                + "\"homeTeamId\":\"11\",\"guestTeamId\":\"12\"},{\"title\":\"\",\"contentId\":\"77\",\"sportId\":1}]",
                BulletBlocks.class);
        // attachHeader is called twice on purpose: the next assertions prove the second call
        // replaced the header instead of adding another.
        InfoHotHeaderHelper.attachHeader(adapter, activity, banners, bullets, null);
        InfoHotHeaderHelper.attachHeader(adapter, activity, banners, bullets, null);
        View header = header(list);
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals(1, ((LinearLayout) header.getParent()).getChildCount());
        assertEquals("活动", ((TextView) header.findViewById(R.id.tv_banner_title)).getText().toString());
        // A banner click opens WebActivity with the banner's jumpUrl under KEY_URL.
        header.findViewById(R.id.banner_image).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a", web.getStringExtra(WebActivity.KEY_URL));

        ViewFlipper flipper = header.findViewById(R.id.viewflipper);
        assertEquals(2, flipper.getChildCount());
        // a bullet with both teams is a match (contentId is the match id); a blank title shows "----"
        flipper.getChildAt(0).performClick();
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yb.ballworld.score.ui.detail.activity.MatchDetailActivity", match.getComponent().getClassName());
        assertEquals("900", match.getStringExtra(RouterIntent.KEY_ID));
        assertEquals("----", ((TextView) flipper.getChildAt(1).findViewById(R.id.tv_kill_push)).getText().toString());
        // The second bullet has no team ids, so its click opens the news detail with contentId 77
        // as the id.
        flipper.getChildAt(1).performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yb.ballworld.information.ui.detail.NewsDetailActivity", news.getComponent().getClassName());
        assertEquals("77", news.getStringExtra(RouterIntent.KEY_ID));
    }

    @Test
    public void noBannersOrBulletsHideTheirBlocks() {
        InfoNewsListAdapter adapter = new InfoNewsListAdapter(new ArrayList<>());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A null banner list and an empty bullet list are both accepted.
        InfoHotHeaderHelper.attachHeader(adapter, activity, null, new ArrayList<>(), null);
        View header = header(list);
        assertEquals(View.GONE, header.findViewById(R.id.convenientBanner).getVisibility());
        // Both blocks are hidden rather than shown empty.
        assertEquals(View.GONE, header.findViewById(R.id.ll_hot_run).getVisibility());
        // With both blocks hidden, rv_special's top margin must be exactly dp_4 in pixels, and the
        // int cast matches the truncation of getDimension's float.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.findViewById(R.id.rv_special).getLayoutParams();
        assertEquals((int) activity.getResources().getDimension(R.dimen.dp_4), params.topMargin);
    }
}
