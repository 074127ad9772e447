/*
 * Renders IndexSpecialAdapter and TagSortByIndexOutSideLabelLetterAdapter in a real RecyclerView
 * laid out at 1080 by 1920, then reads the bound text and clicks rows. The adapters get their data
 * from Gson-parsed JSON. The shared show helper does the layout, and text reads a TextView of a
 * row by id.
 */
package com.yb.ballworld.information.ui.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.yb.ballworld.information.ui.home.bean.MatchData;
import com.yb.ballworld.information.ui.home.bean.OutSideIndexListLableLetterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Match cards open the match detail; tag groups nest their tags and report a tapped tag.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * RecyclerView creates no children until it is measured and laid out, so the list goes into a
     * fixed-size root that is laid out by hand before rows are read.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1080, 1920));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void matchCardsShowTheStatusAndOpenTheMatchDetail() {
        IndexSpecialAdapter adapter = new IndexSpecialAdapter();
        // Two matches: the first has status 3 and a 2:1 score, the second status 1 and no score,
        // and the assertions map these statuses to the labels shown.
        adapter.getData().addAll(new Gson().fromJson("[{\"matchId\":7,\"sportId\":1,\"matchStatus\":3,"
                + "\"hostTeamName\":\"A\",\"hostTeamScore\":2,\"guestTeamScore\":1},"
                + "{\"matchId\":8,\"sportId\":2,\"matchStatus\":1}]", new TypeToken<List<MatchData>>() {
        }.getType()));
        RecyclerView list = show(adapter);

        View finished = list.getChildAt(0);
        assertEquals("已结束", text(finished, R.id.tv_time_index_special));
        assertEquals("2", text(finished, R.id.tv_host_score_special));
        assertEquals("未开始", text(list.getChildAt(1), R.id.tv_time_index_special));
        // The card width must be a positive pixel size; MATCH_PARENT and WRAP_CONTENT are negative
        // constants and would fail this.
        assertTrue(finished.getLayoutParams().width > 0);

        // A card click starts the detail with the match id as a string extra and the sport id, 1,
        // as the source extra.
        finished.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("7", opened.getStringExtra(RouterIntent.KEY_ID));
        assertEquals(1, opened.getIntExtra(RouterIntent.KEY_SOURCE, 0));
    }

    @Test
    public void aTappedTagReachesTheListenerAndAGroupWithoutTagsShowsItsTitle() {
        // Group A has two tags, the first marked selected; group B has no list at all, to cover a
        // group without tags.
        List<OutSideIndexListLableLetterBean> groups = new Gson().fromJson("[{\"title\":\"A\",\"list\":["
                + "{\"title\":\"阿森纳\",\"selected\":true},{\"title\":\"阿贾克斯\"}]},{\"title\":\"B\"}]",
                new TypeToken<List<OutSideIndexListLableLetterBean>>() {
                }.getType());
        TagSortByIndexOutSideLabelLetterAdapter adapter = new TagSortByIndexOutSideLabelLetterAdapter(groups);
        Object[] tapped = new Object[2];
        // The listener records the tag's position within its group and the tag object itself.
        adapter.setOnClickTagListener((view, pos, tag) -> {
            tapped[0] = pos;
            tapped[1] = tag;
        });
        RecyclerView list = show(adapter);

        // Each group row holds its own inner RecyclerView of tags, found by id within the first
        // row.
        RecyclerView tags = list.getChildAt(0).findViewById(R.id.rv_inside);
        assertEquals(2, tags.getChildCount());
        View second = tags.getChildAt(1);
        assertEquals("阿贾克斯", text(second, R.id.tv_title_in_side));
        second.findViewById(R.id.rl_tag_root_view).performClick();
        assertEquals(1, tapped[0]);
        // The tag passed to the listener is the very object from the parsed list, not an equal
        // copy.
        assertSame(groups.get(0).getList().get(1), tapped[1]);

        View noTags = list.getChildAt(1);
        assertEquals("B", text(noTags, R.id.tv_title_out_side));
        // A group whose list is missing still binds its title and leaves its inner list with no
        // children.
        assertEquals(0, ((ViewGroup) noTags.findViewById(R.id.rv_inside)).getChildCount());
    }
}
