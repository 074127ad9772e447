/*
 * Wraps the requests in prophecyRequestList, which can only be written here. A prophecy on three
 * matches gives three entries.
 */
package com.yb.ballworld.material.model.entity;

import java.util.List;

/**
 * The body of the publish endpoint: one request per match.
 */
public class MaterialPublishReqList {
    private List<MaterialPublishReq> prophecyRequestList;

    public void setProphecyRequestList(List<MaterialPublishReq> prophecyRequestList) {
        this.prophecyRequestList = prophecyRequestList;
    }
}
