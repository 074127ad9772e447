package com.yb.ballworld.score.ui.detail.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yb.ballworld.common.widget.dialog.VideoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The match screen's video dialog closes through its dismiss listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMatchActivityTest {

    public static class MatchActivity extends BaseMatchActivity {
        @Override
        public int getLayoutId() {
            return com.yb.ballworld.baselib.R.layout.dialog_video;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void bindEvent() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void processClick(View view) {
        }
    }

    @Test
    public void theCloseControlDismissesTheVideoDialog() {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        VideoDialog dialog = activity.showVideoDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(com.yb.ballworld.baselib.R.id.iv_video_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
