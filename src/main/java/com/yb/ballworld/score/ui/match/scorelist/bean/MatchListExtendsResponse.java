/*
 * Extends data per match id, filled by MatchListExtendsResponseFunction and empty until then.
 */
package com.yb.ballworld.score.ui.match.scorelist.bean;

import com.yb.ballworld.baselib.entity.MatchExtendsEntity;

import java.util.HashMap;

/**
 * The score list's extends data, by match id.
 */
public class MatchListExtendsResponse {
    public HashMap<Integer, MatchExtendsEntity> extendsMap = new HashMap<>();
}
