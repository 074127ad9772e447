/*
 * Carries one changed score-list row together with its sport. The match and sport are fixed at
 * construction, while the status flag is set afterwards.
 */
package com.yb.ballworld.baselib.api.data;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

/**
 * Tells the score list that a match row changed; status is true when its match status changed.
 */
public class NotifyItemChangedEvent {
    private final MatchScheduleListItemBean match;
    private final int sportType;
    /**
     * Not final and not in the constructor, so it is false unless setStatus(true) is called before
     * the event is posted.
     */
    private boolean status;

    public NotifyItemChangedEvent(MatchScheduleListItemBean match, int sportType) {
        this.match = match;
        this.sportType = sportType;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getSportType() {
        return sportType;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
