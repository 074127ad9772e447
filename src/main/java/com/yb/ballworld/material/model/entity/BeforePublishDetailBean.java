/*
 * Exposes only its list of odds, as OddInfoBean entries, through a getter with no setter.
 */
package com.yb.ballworld.material.model.entity;

import java.util.List;

/**
 * The detail of a match before a prophecy on it is published, with its odds.
 */
public class BeforePublishDetailBean {
    private List<OddInfoBean> odds;

    public List<OddInfoBean> getOdds() {
        return odds;
    }
}
