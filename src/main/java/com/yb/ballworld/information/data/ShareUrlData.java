package com.yb.ballworld.information.data;

/**
 * A short share URL as the backend sends it.
 */
public class ShareUrlData {
}
