/*
 * Holds one prophecy as read-only values. Its texts, price, pay type and level label apply to
 * every match, and matchList has one entry per match; none of these fields has a setter.
 */
package com.yb.ballworld.material.model.entity;

import java.util.List;

/**
 * A prophecy to publish: the author's texts and price, and its matches.
 */
public class MaterialPublishReqBody {
    private String authorName;
    private String levelLabel;
    private String payType;
    private String price;
    private String reason;
    private String title;
    private List<MaterialPublishReqMatch> matchList;

    public String getAuthorName() {
        return authorName;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public List<MaterialPublishReqMatch> getMatchList() {
        return matchList;
    }
}
