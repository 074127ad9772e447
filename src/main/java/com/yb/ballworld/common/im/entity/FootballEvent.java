/*
 * Gson maps the push's eventList array onto MatchStatus items. getEventList returns null when the
 * push has no eventList.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.baselib.data.match.MatchStatus;

import java.util.List;

/**
 * A pushed list of a match's events.
 */
public class FootballEvent extends PushBean {
    @SerializedName("eventList")
    private List<MatchStatus> eventList;

    public List<MatchStatus> getEventList() {
        return eventList;
    }
}
