/*
 * Pairs a PushScore with a remark for tennis and copies its match id onto the wrapper; a null
 * score fails on getMatchId.
 */
package com.yb.ballworld.common.im.entity;

/**
 * Function  : 网球推送实体类
 */
public class PushScoreTennis extends PushBean {

    public PushScore pushScore;
    public String remark;

    public PushScoreTennis() {        
    }

    public PushScoreTennis(PushScore pushScore,String remark) {

        this.pushScore=pushScore;
        matchId=pushScore.getMatchId();
        this.remark=remark;

    }
}
