package com.yb.ballworld.user.data;

/**
 * A feedback report, sent as JSON (Gson).
 */
public class SendReportBean {
}
