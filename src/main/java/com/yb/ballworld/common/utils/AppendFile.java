package com.yb.ballworld.common.utils;

import com.yb.ballworld.baselib.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * A debug log appended to a file in the app's files folder. append always writes; callers that
 * want to skip building costly text check enabled first.
 */
public class AppendFile {

    public static volatile boolean enabled;

    private static final String FILE_NAME = "append.log";

    /**
     * Appends text as it is (callers end their lines with "\n").
     */
    public static synchronized void append(String text) {
        File file = new File(AppUtils.getContext().getFilesDir(), FILE_NAME);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
