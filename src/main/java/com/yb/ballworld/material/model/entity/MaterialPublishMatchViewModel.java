/*
 * Holds only the match's odds, as OddInfoBean entries, read through a getter.
 */
package com.yb.ballworld.material.model.entity;

import java.util.List;

/**
 * A match to publish a prophecy on, with its odds.
 */
public class MaterialPublishMatchViewModel {
    private List<OddInfoBean> odds;

    public List<OddInfoBean> getOdds() {
        return odds;
    }
}
