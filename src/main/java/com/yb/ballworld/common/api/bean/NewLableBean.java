package com.yb.ballworld.common.api.bean;

/**
 * A news label (tab) as the backend sends it.
 */
public class NewLableBean {
}
