/*
 * Carries a picked verification image as an immutable triple. uri and path are stored as given, so
 * readers check type before using them.
 */
package com.yb.ballworld.baselib.data.event;

import android.net.Uri;

/**
 * The picked verification photo (LiveEventBus "KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN"): type 1 carries the picked image's Uri and path, 2 and 3 none.
 */
public class PhotoCameraUserAuthenticationBean {

    public final int type;
    public final Uri uri;
    public final String path;

    public PhotoCameraUserAuthenticationBean(int type, Uri uri, String path) {
        this.type = type;
        this.uri = uri;
        this.path = path;
    }
}
