package com.yb.ballworld.score.log;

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
     * One thread and an unbounded queue make writes run one at a time, in submission order, so
     * appends never interleave. Submissions are never rejected, but the backlog can grow without
     * limit.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * The caller's object is modified: dataType is written into it before serializing. MatchIndex
     * is serialized without a tag. Null, any other type, or a serialization failure returns an
     * empty string.
     */
    public static String toLogJson(String dataType, Object o) {
        try {
            if (o instanceof PushScore) {
                PushScore pushScore = (PushScore) o;
                pushScore.dataType = dataType;
                return new Gson().toJson(pushScore);
            } else if (o instanceof FootballScore) {
                FootballScore footballScore = (FootballScore) o;
                footballScore.dataType = dataType;
                return new Gson().toJson(footballScore);
            } else if (o instanceof MatchIndex) {
                MatchIndex matchIndex = (MatchIndex) o;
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
     * Returns at once; the write happens later on the executor thread. Errors from the write
     * surface there, not to the caller.
     */
    public static void appendLog(String path, final String content) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppendFile.appendFile(path, content);
            }
        });
    }

    /**
     * Queued behind earlier writes, so entries keep their submission order.
     */
    public static void appendLogTagged(String path, final String tagName, final String content) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppendFile.appendFileTagged(path, tagName, content);
            }
        });
    }
}
