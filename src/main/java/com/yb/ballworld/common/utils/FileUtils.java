/*
 * Path helpers for saving pictures: a file's extension, a folder under the public Pictures
 * directory, and a byte-for-byte copy.
 */
package com.yb.ballworld.common.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for saving pictures.
 */
public class FileUtils {

    /**
     * The extension of a path with its dot, e.g. ".jpg"; "" when it has none.
     */
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // Comparing against the last slash ignores dots in folder names: a.b/c gives "", and
        // /x/.hidden gives ".hidden". With no dot and no slash, -1 > -1 is false, so "" comes
        // back.
        return dot > slash ? path.substring(dot) : "";
    }

    /**
     * The folder pictures are saved to (the public pictures folder, or a sub-folder of it),
     * created when missing.
     */
    public static String getSaveDirPath(String dir) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
        // The result is ignored, so the path is returned even when the folder could not be
        // created.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static void copyFile(File source, File destination) throws IOException {
        // Both streams close even on failure. FileOutputStream truncates an existing destination
        // before the copy.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
