/*
 * Turns a picked image Uri into a filesystem path. A file Uri gives its own path; any other Uri is
 * looked up in the media store's DATA column through the content resolver.
 */
package com.yb.ballworld.baselib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class PhotoUtils {

    public static final PhotoUtils INSTANCE = new PhotoUtils();

    /**
     * The file path of a picked image: a file Uri's own path, or the media store's path of a
     * content Uri; null when there is none.
     */
    public String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, including the early return below.
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            // A null cursor or one with no rows gives null; only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
