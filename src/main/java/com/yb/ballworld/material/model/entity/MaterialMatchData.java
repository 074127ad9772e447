/*
 * Nests a list of matches, each with its own list of OddsBean entries. Both are reached only
 * through getters: getList, then getOdds on each match.
 */
package com.yb.ballworld.material.model.entity;

import com.yb.ballworld.material.entity.OddsBean;

import java.util.List;

/**
 * Matches open for prophecies, each with its odds.
 */
public class MaterialMatchData {
    private List<MatchBean> list;

    public List<MatchBean> getList() {
        return list;
    }

    public static class MatchBean {
        private List<OddsBean> odds;

        public List<OddsBean> getOdds() {
            return odds;
        }
    }
}
