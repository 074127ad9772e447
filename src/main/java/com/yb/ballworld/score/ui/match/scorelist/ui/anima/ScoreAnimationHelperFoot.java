/*
 * Builds a goal message from a push and shows it as a toast posted through a handler on the main
 * looper.
 */
package com.yb.ballworld.score.ui.match.scorelist.ui.anima;

import android.os.Handler;
import android.os.Looper;

import com.bfw.util.ToastUtils;
import com.yb.ballworld.common.im.entity.PushScore;

/**
 * Shows a football goal to the user: the teams and the new score, the scoring side marked.
 */
public class ScoreAnimationHelperFoot {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called from the push thread; the goal is shown on the main thread.
     */
    public void showScoreAnimation(PushScore data, boolean isHostScore, boolean isList) {
        // For a host goal the marker goes before the host, otherwise after the guest. With host A
        // and guest B, a host goal reads "进球! A 1:0 B" and a guest goal reads "A 0:1 B 进球!".
        String text = (isHostScore ? "进球! " : "") + data.hostTeamName + " " + data.hostTeamNormalTimeScore
                + ":" + data.guestTeamNormalTimeScore + " " + data.guestTeamName + (isHostScore ? "" : " 进球!");
        handler.post(() -> ToastUtils.showToast(text));
    }
}
