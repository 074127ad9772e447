package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 主播预约
 */
public class AnchorAppointment {
}
