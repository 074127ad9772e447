/*
 * Inflates the football ranking binding with the application context and checks that its fields
 * reference the views actually inflated, with the refresh layout as the root.
 */
package com.yb.ballworld.score.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The football ranking binding finds its views; the root is the refresh layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreFragmentFootRankBindingTest {

    @Test
    public void bindsTheRankingViews() {
        ScoreFragmentFootRankBinding binding =
                ScoreFragmentFootRankBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertSame(binding.getRoot(), binding.refreshLayout);
        // rcvIntegral must be the very instance that findViewById returns for rcv_integral inside
        // the root.
        assertSame(binding.rcvIntegral, binding.getRoot().findViewById(com.yb.ballworld.score.R.id.rcv_integral));
    }
}
