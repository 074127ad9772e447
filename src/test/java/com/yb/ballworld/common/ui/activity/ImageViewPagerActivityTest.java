/*
 * Opens the image viewer on two local files at position 1 and checks the page indicator. It then
 * taps save and checks that the shown image was written to the save directory. The two files
 * differ in length and content, so the saved bytes show which image was copied.
 */
package com.yb.ballworld.common.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageViewPagerActivityTest {

    @Test
    public void opensAtThePositionAndSavesTheShownImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File first = new File(app.getCacheDir(), "first.jpg");
        File second = new File(app.getCacheDir(), "second.jpg");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5, 6, 7});
        Intent intent = new Intent(app, ImageViewPagerActivity.class)
                .putStringArrayListExtra("IMAGE_URLS",
                        new ArrayList<>(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath())))
                .putExtra("POSITION", 1);

        ImageViewPagerActivity activity = Robolectric.buildActivity(ImageViewPagerActivity.class, intent).setup().get();
        // POSITION is zero-based: 1 selects the second of two images, which the indicator shows as
        // "2/2".
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString());

        activity.findViewById(R.id.tv_save).performClick();
        // The save completes asynchronously; the test waits until the latest toast equals the
        // expected text instead of sleeping for a fixed time.
        TestBackend.await(() -> BaseCommonConstant.S2.equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one file must be in the save directory, with a .jpg name and the second image's
        // four bytes.
        File[] saved = new File(FileUtils.getSaveDirPath("")).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertArrayEquals(new byte[]{4, 5, 6, 7}, Files.readAllBytes(saved[0].toPath()));
    }
}
