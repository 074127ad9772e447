package com.yb.ballworld.user.data;

/**
 * A device report, the argument of UserHttpApi.sendDeviceReport.
 */
public class DeviceEntity {
}
