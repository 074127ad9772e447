package com.yb.ballworld.common.utils;

import com.yb.ballworld.common.baseapp.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A debug log appended to a file in the app's files folder. Callers write only while enabled.
 */
public class AppendFile {

    public static volatile boolean enabled = false;

    private static final String FILE_NAME = "append_file.log";

    public static synchronized void append(String content) {
        File file = new File(AppContext.getContext().getFilesDir(), FILE_NAME);
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
