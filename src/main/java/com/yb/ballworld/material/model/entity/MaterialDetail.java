/*
 * Each match in the list carries the odd the prophecy was made on, reached through getMatchList
 * and then getMatchOdds.
 */
package com.yb.ballworld.material.model.entity;

import java.util.List;

/**
 * A prophecy with the matches it is made on.
 */
public class MaterialDetail {
    private List<MatchBean> matchList;

    public List<MatchBean> getMatchList() {
        return matchList;
    }

    public static class MatchBean {
        private MaterialDetailOdd matchOdds;

        public MaterialDetailOdd getMatchOdds() {
            return matchOdds;
        }
    }
}
