/*
 * Holds one page of booked matches as a public list that may be null.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.data;

import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfo;

import java.util.List;

/**
 * 赛事预约分页
 */
public class MatchAppointment {

    public List<MatchInfo> list;
}
