/*
 * Opens TestPlayerActivity under Robolectric and checks the state it builds during creation: its
 * player view holds the fixed video address, and a NewsVideoController is the player's only child.
 */
package com.pelrorex.douqiu.xmsport.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.pelrorex.douqiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestPlayerActivityTest {

    @Test
    public void opensWithTheVideoUrlAndTheNewsController() {
        TestPlayerActivity activity = Robolectric.buildActivity(TestPlayerActivity.class).setup().get();
        DKVideoView player = activity.findViewById(R.id.player);
        assertEquals("http://vfx.mtime.cn/Video/2019/03/18/mp4/190318231014076505.mp4", player.getmUrl());
        assertTrue(player.getChildAt(0) instanceof NewsVideoController);
        // A count of 1 proves that nothing else was added beside the controller.
        assertEquals(1, player.getChildCount());
    }
}
