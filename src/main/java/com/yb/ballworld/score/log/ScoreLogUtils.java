/*
 * Turns score pushes and arbitrary data into JSON and appends them to log files through
 * AppendFile. Every public write method only queues a task on one shared executor, so file writes
 * leave the calling thread and run one at a time in submission order. toLogJson stamps dataType on
 * PushScore, FootballScore and PushStatus before serializing. MatchIndex is serialized without
 * that stamp. Other types, and any serialization failure, give an empty string, which writePushLog
 * then skips.
 */
package com.yb.ballworld.score.log;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.score.data.MatchIndex;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScoreLogUtils {
    /**
     * One core and one maximum thread with an unbounded LinkedBlockingQueue, so tasks are never
     * refused for capacity and run strictly first-in, first-out.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    public static String toLogJson(String dataType, Object o) {
        try {
            if (o instanceof PushScore) {
                PushScore pushScore = (PushScore) o;
                // This writes to the caller's own object, so the caller sees the changed dataType
                // afterward.
                pushScore.dataType = dataType;
                return new Gson().toJson(pushScore);
            } else if (o instanceof FootballScore) {
                FootballScore footballScore = (FootballScore) o;
                footballScore.dataType = dataType;
                return new Gson().toJson(footballScore);
            } else if (o instanceof MatchIndex) {
                MatchIndex matchIndex = (MatchIndex) o;
                // The dataType argument is not used for MatchIndex.
                return new Gson().toJson(matchIndex);
            } else if (o instanceof PushStatus) {
                PushStatus status = (PushStatus) o;
                status.dataType = dataType;
                return new Gson().toJson(status);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Queues a push for the push log: toLogJson(tag, data), written only when not empty.
     */
    public static void writePushLog(final String dataType, final Object o) {
        executor.execute(new Runnable() {
            // Only the reference is captured, so the object is serialized when the task runs. Any
            // change the caller makes before then shows up in the log.
            String tag = dataType;
            Object data = o;

            @Override
            public void run() {
                String json = ScoreLogUtils.toLogJson(this.tag, this.data);
                if(!TextUtils.isEmpty(json)) {
                    AppendFile.appendPushLog(json);
                }

            }
        });
    }

    public static void appendLog(String path, final String content) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Shares the executor with the other writers, so this write lands after everything
                // queued before it.
                AppendFile.appendFile(path, content);
            }
        });
    }

    public static void appendLogTagged(String path, final String tagName, final String content) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppendFile.appendFileTagged(path, tagName, content);
            }
        });
    }

    /**
     * Queues any data for the data log, as the line tagName:json.
     */
    public static void writeDataLog(final String tag, final Object o) {
        executor.execute(new Runnable() {
            Object data = o;
            String tagName = tag;

            @Override
            public void run() {
                // Unlike toLogJson, this has no type check or try/catch, so a serialization
                // exception ends this task without a write. For example, tag "match" with a map
                // holding a=1 logs match:{"a":1}.
                String json = (new Gson()).toJson(this.data);
                AppendFile.appendDataLog(this.tagName + ":" + json);
            }
        });
    }
}
