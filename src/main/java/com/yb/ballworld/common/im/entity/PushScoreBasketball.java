/*
 * Wraps a PushScore and a remark for basketball and copies the score's match id onto the wrapper;
 * the score passed in must not be null.
 */
package com.yb.ballworld.common.im.entity;

/**
 * Function  : 篮球推送实体类
 */
public class PushScoreBasketball extends PushBean {

    public PushScore pushScore;
    public String remark;

    public PushScoreBasketball() {

    }

    public PushScoreBasketball(PushScore pushScore, String remark) {
        this.pushScore=pushScore;
        matchId=pushScore.getMatchId();
        this.remark=remark;
    }

}
