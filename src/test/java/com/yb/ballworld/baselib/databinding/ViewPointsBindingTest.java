/*
 * Checks the view bindings ViewPointsBinding and ViewRecordDetailsBinding. inflate must attach the
 * root to the parent only when asked to, and every field must be the view that carries the
 * matching id. Rebinding a view tree with one view removed must fail with a NullPointerException
 * that names the missing id.
 */
package com.yb.ballworld.baselib.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yb.ballworld.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPointsBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesItsLayoutAndBindsEveryView() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true, the inflated root becomes the parent's only child, at index 0.
        ViewPointsBinding points = ViewPointsBinding.inflate(LayoutInflater.from(context), parent, true);
        assertSame(points.getRoot(), parent.getChildAt(0));
        assertSame(points.tvName, points.getRoot().findViewById(R.id.tvName));
        assertSame(points.awayRate, points.getRoot().findViewById(R.id.awayRate));

        // Here there is no parent and nothing is attached. The root view itself carries the
        // rootLayout id, so the field and getRoot() are the same view.
        ViewRecordDetailsBinding details = ViewRecordDetailsBinding.inflate(LayoutInflater.from(context), null, false);
        assertSame(details.getRoot(), details.rootLayout);
        assertSame(details.homeDetails, details.getRoot().findViewById(R.id.homeDetails));
        assertSame(details.tvTipRight, details.getRoot().findViewById(R.id.tvTipRight));
    }

    @Test
    public void aMissingViewIsNamedInTheError() {
        ViewPointsBinding points = ViewPointsBinding.inflate(LayoutInflater.from(context), null, false);
        // This removal works only because tvHomeNum is a direct child of the root view.
        points.getRoot().removeView(points.tvHomeNum);
        try {
            ViewPointsBinding.bind(points.getRoot());
            fail();
        } catch (NullPointerException e) {
            // The message is passed as the assertion text, so a wrong message shows up in the
            // failure.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tvHomeNum"));
        }
    }
}
