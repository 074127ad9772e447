/*
 * Plain public fields with no logic; nothing in the class reads, checks or limits them, so callers
 * must handle any value.
 */
package com.pelrorex.douqiu.xmsport.entity;

/**
 * The live-source bandwidth report switch and interval, and the fan-count switch.
 */
public class FlowConfig {

    public boolean clientLiveSourceBandwidthReportOpen;

    /** Report interval in minutes. */
    public int clientLiveSourceBandwidthReportNaturalMinutes;

    /** 1 shows the anchor's fan count. */
    public int anchorFansCountShow;
}
