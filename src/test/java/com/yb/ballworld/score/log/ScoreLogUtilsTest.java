/*
 * Writes push and data logs through ScoreLogUtils and reads the files back from the app's files
 * directory under log/. The writes are asynchronous, so the test waits for data.log, which is
 * written last, before reading push.log. This relies on the log thread keeping the order of the
 * calls.
 */
package com.yb.ballworld.score.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.im.entity.PushScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Push and data logs written in order on the log thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreLogUtilsTest {

    /**
     * A missing file reads as an empty list, so the baseline is 0 when no log exists yet.
     */
    private static List<String> lines(String name) throws Exception {
        File file = new File(AppContext.getContext().getFilesDir(), "log/" + name);
        return file.exists() ? Files.readAllLines(file.toPath()) : Collections.emptyList();
    }

    @Test
    public void pushesAndDataAreLoggedInOrderAndUnsupportedPushesSkipped() throws Exception {
        // Counting the existing lines first lets the check hold even if push.log already had
        // entries.
        int before = lines("push.log").size();
        ScoreLogUtils.writePushLog("MSN50", new PushScore(0, 1, 2, 1, 50, 0));
        // A payload that is not a PushScore is skipped, so only two push lines are expected.
        ScoreLogUtils.writePushLog("MSN50", "not a push");
        ScoreLogUtils.writePushLog("MSN51", new PushScore(0, 2, 2, 1, 60, 0));
        ScoreLogUtils.writeDataLog("odds", Collections.singletonMap("a", 1));
        TestBackend.await(() -> {
            try {
                return !lines("data.log").isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        List<String> push = lines("push.log");
        assertEquals(before + 2, push.size());
        assertTrue(push.get(before).contains("\"dataType\":\"MSN50\""));
        assertTrue(push.get(before + 1).contains("\"dataType\":\"MSN51\""));
        // Each data line holds the type, a colon, and then the value as JSON, for example
        // odds:{"a":1}.
        assertEquals("odds:{\"a\":1}", lines("data.log").get(0));
    }
}
