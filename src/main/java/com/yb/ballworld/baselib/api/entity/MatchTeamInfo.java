/*
 * Holds one match's odds. A reader goes from rateDetail to the play under key "1", then reads that
 * play's WanfaBean.
 */
package com.yb.ballworld.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One past or coming match of a team, with its odds.
 */
public class MatchTeamInfo {
    private RateDetail rateDetail;

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    /**
     * The match's odds, keyed by play ("1": the Asian handicap).
     */
    public static class RateDetail {
        /**
         * SerializedName maps the JSON key "1", which cannot be a Java name, onto _$1; the field
         * can be renamed, but the annotation value must stay "1".
         */
        @SerializedName("1")
        private WanfaBean _$1;

        public WanfaBean get_$1() {
            return _$1;
        }
    }

    /**
     * The odds of one play (玩法).
     */
    public static class WanfaBean {
        private int typeId;
        private String ovalueNum;
        private String ovalue0Slash;

        public int getTypeId() {
            return typeId;
        }

        public String getOvalueNum() {
            return ovalueNum;
        }

        /**
         * The two value strings have setters and can be replaced after parsing, unlike typeId.
         */
        public void setOvalueNum(String ovalueNum) {
            this.ovalueNum = ovalueNum;
        }

        public String getOvalue0Slash() {
            return ovalue0Slash;
        }

        public void setOvalue0Slash(String ovalue0Slash) {
            this.ovalue0Slash = ovalue0Slash;
        }
    }
}
