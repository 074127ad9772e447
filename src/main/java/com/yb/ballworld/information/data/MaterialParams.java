/*
 * Carries the red-slip page's match id, anchor user id and type between screens; being
 * Serializable lets it go into an Intent or Bundle extra, so any new field must itself be
 * serializable.
 */
package com.yb.ballworld.information.data;

import java.io.Serializable;

/**
 * 红单页参数：赛事、主播，type 1 为直播间里的红单
 */
public class MaterialParams implements Serializable {
    private String matchId;
    private String anchorUserId;
    /**
     * Defaults to 0 when never set, which is not the live-room type 1.
     */
    private int type;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
