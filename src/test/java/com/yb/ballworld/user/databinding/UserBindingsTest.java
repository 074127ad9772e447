/*
 * Inflates view bindings of the user screens under Robolectric and checks that each field points
 * at its layout's view, found by id lookup or by position in the tree. Field names do not always
 * follow the ids: backButton is ivBack, keduImage is iv_kedu and moreText is more. A layout change
 * that moves, renames or reparents one of these views therefore fails here.
 */
package com.yb.ballworld.user.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import com.yb.ballworld.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserBindingsTest {

    @Test
    public void eachScreenBindingInflatesItsLayoutAndBindsItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);

        ActivityMoreDoneTaskLayoutBinding task = ActivityMoreDoneTaskLayoutBinding.inflate(inflater);
        // listDoneTask must be the first child of smartRefreshLayout, so wrapping or reordering it
        // breaks this check.
        assertSame(task.listDoneTask, task.smartRefreshLayout.getChildAt(0));
        assertSame(task.placeholderView, task.getRoot().findViewById(R.id.placeholderView));

        ActivityMyAnchorLayoutBinding anchor = ActivityMyAnchorLayoutBinding.inflate(inflater);
        assertSame(anchor.commonTitleBar.getParent(), anchor.llRootView);
        ActivityPrizeHistoryBinding prize = ActivityPrizeHistoryBinding.inflate(inflater);
        assertSame(prize.flContainer, prize.getRoot().findViewById(R.id.fl_container));
        ActivityRightsLayoutBinding rights = ActivityRightsLayoutBinding.inflate(inflater);
        // flContainer must be the root's second child in this layout, while in the prize layout it
        // is only found by id.
        assertSame(rights.flContainer, rights.getRoot().getChildAt(1));

        ActivityMyMemberLayoutBinding member = ActivityMyMemberLayoutBinding.inflate(inflater);
        assertSame(member.backButton, member.getRoot().findViewById(R.id.ivBack));
        assertSame(member.keduImage, member.getRoot().findViewById(R.id.iv_kedu));
        assertSame(member.moreText, member.getRoot().findViewById(R.id.more));

        FragmentMemberLevelDetailLayoutBinding level = FragmentMemberLevelDetailLayoutBinding.inflate(inflater);
        assertSame(level.tvToDetial, level.getRoot().findViewById(R.id.tv_to_detial));
        // placeholder must sit directly under the root, not nested deeper.
        assertTrue(level.placeholder.getParent() == level.getRoot());
    }
}
