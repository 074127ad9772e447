/*
 * Static info entries in server order, copied in by MatchListStaticInfoResponseFunction.
 */
package com.yb.ballworld.score.ui.match.scorelist.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The score list's static info entries, as the server sends them.
 */
public class MatchListStaticInfoResponse {
    public List<String> infos = new ArrayList<>();
}
